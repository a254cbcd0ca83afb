/*
 * Drives the account screens under Robolectric against the server held by Backend, covering both
 * the successful flows (register, log in, reset a password) and each validation message on the
 * way. The helpers chain together. loginFromMineTab builds HomeActivity and taps the mine tab to
 * reach LoginActivity. open follows a tap to the screen it started, type fills a field, and
 * clickForToast taps and waits for the resulting toast. Tests seed users through
 * Backend.server.store.newUser with md5 passwords and read sent SMS codes back with lastCode, so
 * no real phone is involved. Each test uses a distinct phone number.
 */
package com.elbelix.xiaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.elbelix.xiaowan.activity.AgentApplyRulesActivity;
import com.elbelix.xiaowan.activity.At_resight_alert;
import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.register.ForgetPwdActivity;
import com.elbelix.xiaowan.activity.register.LoginActivity;
import com.elbelix.xiaowan.activity.register.RegisterActivity;
import com.elbelix.xiaowan.activity.register.ResetPwdActivity;
import com.elbelix.xiaowan.activity.register.SetPwdActivity;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Account jobs from the mine tab: register, log in, forgotten password, and the checks they rest on. */
public class AccountTest extends AppTest {


    /** A guest taps the mine tab and lands on the login screen. */
    private static LoginActivity loginFromMineTab() {
        // HomeActivity gets fragment_show set to "launch" and goes through setup(), which runs
        // create, start and resume, so its tab buttons exist before one is clicked.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HomeActivity.class).putExtra("fragment_show", "launch")).setup().get();
        // With no account logged in, this tap is what starts LoginActivity. The instance returned
        // is the one later tests type into and watch finish.
        home.findViewById(R.id.radio_e).performClick();
        return Backend.next(LoginActivity.class);
    }

    /** Clicks the entry and returns the screen it started. */
    static <T extends Activity> T open(Class<T> type, Activity from, int id) {
        // Used both for screens a test keeps working with (RegisterActivity) and for screens it
        // only needs to see open (AgentApplyRulesActivity). The click must start an activity of
        // the given type for Backend.next to hand one back.
        from.findViewById(id).performClick();
        return Backend.next(type);
    }

    /**
     * Sets the text directly, so any TextWatcher on the field still fires but no key events are
     * sent. The cast assumes the id names a TextView such as an EditText.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks and returns the toast that follows (waiting for the stand-in when the click calls it). */
    static String clickForToast(Activity a, int id) {
        // Clearing earlier toasts first stops a message left over from a previous click from
        // satisfying the wait below and being returned as this click's answer.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        // Local checks toast at once, but checks that need a server reply toast later, so polling
        // covers both.
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Full registration. The agreement page opens, a code is requested and typed back from the
     * store, and next_step closes the register screen and opens SetPwdActivity. Its done button
     * creates the account, shows the coin gift dialog over At_resight_alert and leaves the new
     * user logged in.
     */
    @Test
    public void registerWithTheSmsCodeLogsTheNewAccountIn() {
        String phone = "13900070001";
        RegisterActivity reg = open(RegisterActivity.class, loginFromMineTab(), R.id.register_btn);
        // Only checks that the agreement link opens a screen. The test carries on typing into reg,
        // not into the rules screen.
        open(AgentApplyRulesActivity.class, reg, R.id.agent_rules);
        type(reg, R.id.phone_editor, phone);
        assertEquals("验证码已发，请等待查收！", clickForToast(reg, R.id.get_code_view));
        // The code is read from the server's store for this phone: the one get_code_view has just
        // had sent.
        type(reg, R.id.vcode_editot, Backend.server.store.lastCode(phone));
        reg.findViewById(R.id.next_step).performClick();
        // Waiting until the register screen is finishing makes sure the server accepted the code
        // before the next screen is taken.
        Backend.waitFor(reg::isFinishing);

        SetPwdActivity set = Backend.next(SetPwdActivity.class);
        type(set, R.id.pwd1, "abc123");
        type(set, R.id.pwd2, "abc123");
        set.findViewById(R.id.done).performClick();
        Backend.waitFor(set::isFinishing);
        Backend.next(At_resight_alert.class);
        // The gift amount is read from the server's coin rule rather than fixed here, so the
        // expected message follows whatever registerCoins holds.
        int coins = Backend.server.store.coinRule().get("registerCoins").getAsInt();
        assertEquals("注册成功，赠送您" + coins + "个积分", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        JsonObject user = Backend.server.store.userByPhone(phone);
        // The server keeps the md5 of the password, not the plain text.
        assertEquals(Backend.md5("abc123"), user.get("pwd").getAsString());
        // Login state and uid are read through set even though it is finishing, because
        // PreferUtils reads the app's stored preferences rather than anything held by that screen.
        assertTrue(PreferUtils.getLoginState(set));
        assertEquals(user.get("uId").getAsString(), PreferUtils.getUid(set));
    }

    /**
     * Each registration check in turn. Screens are built directly rather than reached through the
     * tabs, and SetPwdActivity gets the phone_number and extra_code extras by hand.
     */
    @Test
    public void registerChecksPhoneCodeAgreementAndPasswords() {
        // Seeded so that asking for a code for this number gives the already-registered message.
        Backend.server.store.newUser("13900070002", Backend.md5("abc123"), "");
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals("请输入手机号码", clickForToast(reg, R.id.next_step));
        // An 11-digit number starting with 12 is refused as not a legal phone number.
        type(reg, R.id.phone_editor, "12900070003");
        assertEquals("请入合法手机号码", clickForToast(reg, R.id.get_code_view));
        type(reg, R.id.phone_editor, "13900070002");
        assertEquals("手机号码已注册", clickForToast(reg, R.id.get_code_view));
        type(reg, R.id.phone_editor, "13900070003");
        assertEquals("请输入验证码", clickForToast(reg, R.id.next_step));
        // A real code is requested only so that the store holds one for the wrong code to differ
        // from.
        clickForToast(reg, R.id.get_code_view);
        String code = Backend.server.store.lastCode("13900070003");
        // The wrong code is chosen to differ from the real one: "000000", unless the real code is
        // "000000", in which case "111111".
        type(reg, R.id.vcode_editot, code.equals("000000") ? "111111" : "000000");
        // Checked with showedToast, which looks at every toast shown and not only the latest, so
        // the absence of the network-failure toast can be asserted as well.
        clickForToast(reg, R.id.next_step);
        assertTrue(ShadowToast.showedToast("验证码错误"));
        assertFalse(ShadowToast.showedToast("请检查网络连接状况！")); // the server's answer is no network failure
        type(reg, R.id.vcode_editot, code);
        // Tapping check_icon leaves the agreement unaccepted, so even a correct code is refused at
        // the next step.
        reg.findViewById(R.id.check_icon).performClick();
        assertEquals("未同意用户使用协议", clickForToast(reg, R.id.next_step));

        // reg's own intent is reused as the base and given the extras; the register step itself
        // does not run for this screen.
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class, reg.getIntent()
                .putExtra("phone_number", "13900070003").putExtra("extra_code", code)).setup().get();
        // Five characters is one short of the six-character minimum the message names.
        type(set, R.id.pwd1, "abc12");
        assertEquals("密码长度必须为6~16位", clickForToast(set, R.id.done));
        type(set, R.id.pwd1, "abc123");
        type(set, R.id.pwd2, "abc124");
        assertEquals("两次输入密码不一致", clickForToast(set, R.id.done));
    }

    /**
     * Password login from the mine tab. The login screen finishes, and HomeActivity opens again
     * with fragment_show set to "myInfo". The server's uid is stored, and the stored password
     * stays empty.
     */
    @Test
    public void loginWithAccountAndPasswordReturnsToTheMineTab() {
        Backend.server.store.newUser("13900070004", Backend.md5("abc123"), "");
        LoginActivity login = loginFromMineTab();
        type(login, R.id.phone_editor, "13900070004");
        type(login, R.id.pwd_editot, "abc123");
        login.findViewById(R.id.login_btn).performClick();
        Backend.waitFor(login::isFinishing);
        HomeActivity home = Backend.next(HomeActivity.class);
        assertEquals("myInfo", home.getIntent().getStringExtra("fragment_show"));
        assertEquals(Backend.server.store.userByPhone("13900070004").get("uId").getAsString(), PreferUtils.getUid(home));
        assertEquals("", PreferUtils.getPwd(home)); // no password is kept on the device
    }

    /**
     * With READ_PHONE_STATE denied, opening the login screen requests it. The test grants it and
     * then logs in normally.
     */
    @Test
    public void aFirstRunLoginAsksForThePhoneStateAndLogsInOnceItIsGranted() {
        Backend.server.store.newUser("13900070019", Backend.md5("abc123"), "");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = loginFromMineTab();
        String[] asked = Shadows.shadowOf(login).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Robolectric records a permission request without answering it, so the grant is delivered
        // to the screen by calling onRequestPermissionsResult directly.
        login.onRequestPermissionsResult(111, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        type(login, R.id.phone_editor, "13900070019");
        type(login, R.id.pwd_editot, "abc123");
        login.findViewById(R.id.login_btn).performClick();
        Backend.waitFor(login::isFinishing);
        assertTrue(PreferUtils.getLoginState(login));
    }

    /**
     * setLeftGap belongs to the login screen's title bar; passing VISIBLE must make left_gap
     * visible.
     */
    @Test
    public void theTitleBarShowsTheGapBesideItsLeftTextWhenAsked() {
        LoginActivity login = loginFromMineTab();
        login.setLeftGap(View.VISIBLE);
        assertEquals(View.VISIBLE, login.findViewById(R.id.left_gap).getVisibility());
    }

    /**
     * Login checks in order: empty phone, short phone, missing password, wrong password, unknown
     * phone. None of these closes the screen or logs in.
     */
    @Test
    public void loginChecksFieldsAndTheStandInsAnswer() {
        Backend.server.store.newUser("13900070005", Backend.md5("abc123"), "");
        LoginActivity login = loginFromMineTab();
        assertEquals("请输入手机号码", clickForToast(login, R.id.login_btn));
        type(login, R.id.phone_editor, "1390007");
        assertEquals("请输入合法手机号码", clickForToast(login, R.id.login_btn));
        type(login, R.id.phone_editor, "13900070005");
        assertEquals("请输入密码", clickForToast(login, R.id.login_btn));
        type(login, R.id.pwd_editot, "abc124");
        assertEquals("密码错误", clickForToast(login, R.id.login_btn));
        // The wrong password is still in its field, so the unregistered-user answer is decided by
        // the phone number alone.
        type(login, R.id.phone_editor, "13900070006");
        assertEquals("用户未注册", clickForToast(login, R.id.login_btn));
        assertFalse(login.isFinishing());
        assertFalse(PreferUtils.getLoginState(login));
    }

    /**
     * Reset flow started from the login screen. That login screen stays open underneath and is
     * reused afterwards to log in with the new password.
     */
    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeThenLogsIn() {
        String phone = "13900070007";
        Backend.server.store.newUser(phone, Backend.md5("old123"), "");
        LoginActivity login = loginFromMineTab();
        ForgetPwdActivity forget = open(ForgetPwdActivity.class, login, R.id.forget_pwd);
        type(forget, R.id.phone_editor, phone);
        assertEquals("验证码已发，请等待查收！", clickForToast(forget, R.id.get_code_view));
        type(forget, R.id.vcode_editot, Backend.server.store.lastCode(phone));
        forget.findViewById(R.id.next_step).performClick();
        Backend.waitFor(forget::isFinishing);

        ResetPwdActivity reset = Backend.next(ResetPwdActivity.class);
        type(reset, R.id.pwd1, "new123");
        type(reset, R.id.pwd2, "new123");
        // This success toast follows a server call, so clickForToast's wait is what lets the
        // message be read here.
        assertEquals("重设密码成功！", clickForToast(reset, R.id.done));
        assertTrue(reset.isFinishing());

        type(login, R.id.phone_editor, phone);
        type(login, R.id.pwd_editot, "new123");
        login.findViewById(R.id.login_btn).performClick();
        Backend.waitFor(login::isFinishing);
        assertTrue(PreferUtils.getLoginState(login));
    }

    /**
     * Reset checks: an unknown phone, a wrong code and mismatched passwords. Afterwards the stored
     * hash is still the old one.
     */
    @Test
    public void forgottenPasswordChecksAccountCodeAndPasswords() {
        Backend.server.store.newUser("13900070008", Backend.md5("old123"), "");
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.phone_editor, "13900070009");
        assertEquals("手机号码不存在", clickForToast(forget, R.id.get_code_view));
        type(forget, R.id.phone_editor, "13900070008");
        clickForToast(forget, R.id.get_code_view);
        String code = Backend.server.store.lastCode("13900070008");
        type(forget, R.id.vcode_editot, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", clickForToast(forget, R.id.next_step));

        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, forget.getIntent()
                .putExtra("phone_number", "13900070008").putExtra("extra_code", code)).setup().get();
        type(reset, R.id.pwd1, "new123");
        type(reset, R.id.pwd2, "new124");
        assertEquals("两次输入密码不一致", clickForToast(reset, R.id.done));
        // The mismatch is refused without changing the account, so the server still holds md5 of
        // "old123".
        assertEquals(Backend.md5("old123"), Backend.server.store.userByPhone("13900070008").get("pwd").getAsString());
    }
}
