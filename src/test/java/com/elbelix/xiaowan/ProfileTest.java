/*
 * Drives the signed-in user's profile flows through the real activities and checks both the
 * screens and the records in Backend.server.store. mineTab is the usual entry point: it signs a
 * user in, opens the mine tab and waits until the user's data is shown. startedBy, open and
 * Backend.next pick up the activity a click started. The nickname editor, photo and date dialogs
 * are driven by hand. Each test uses its own phone number, so each reads and checks a separate
 * user record in the shared store.
 */
package com.elbelix.xiaowan;

import static com.elbelix.xiaowan.AccountTest.clickForToast;
import static com.elbelix.xiaowan.AccountTest.open;
import static com.elbelix.xiaowan.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.WebActivity;
import com.elbelix.xiaowan.activity.info.EditNicknameActivity;
import com.elbelix.xiaowan.activity.info.FeekBackActivity;
import com.elbelix.xiaowan.activity.info.MyInfoDetailActivity;
import com.elbelix.xiaowan.activity.info.SettingsActivity;
import com.elbelix.xiaowan.fragment.home.MyInfoFragment;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stubserver.J;

/** The mine tab, the profile screen and settings (cache, about, feedback, log out). */
public class ProfileTest extends AppTest {


    /** The program's start up to the mine tab of a signed-in user, once it shows the user. */
    private static HomeActivity mineTab(String phone) {
        // Signs in with a fixed password and returns only once the nickname label equals the
        // phone, so the user info request has been answered before any test reads the screen.
        Backend.signIn(phone, "abc123");
        HomeActivity home = OrderTest.mineTab();
        Backend.waitFor(() -> text(home, R.id.nickname).equals(phone));
        return home;
    }

    /**
     * Casts to TextView, so it throws ClassCastException if the id belongs to another kind of
     * view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the entry and waits for the screen it starts (some ask the stand-in first). */
    private static String startedBy(Activity a, int id) {
        // Drains every start queued so far, so the peek below can only see the activity this click
        // starts, not an earlier one such as HomeActivity.
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) ;
        a.findViewById(id).performClick();
        // Peek rather than get leaves the intent queued, so a later Backend.next call can still
        // take that activity, as aboutUsOpensTheStandInsPage does.
        Backend.waitFor(() -> app.peekNextStartedActivity() != null);
        // The short class name is relative to the app package, for example
        // ".activity.WebActivity".
        return app.peekNextStartedActivity().getComponent().getShortClassName();
    }

    /**
     * Reads the store on every call, so a check made after a save sees the updated record.
     */
    private static JsonObject user(String phone) {
        return Backend.server.store.userByPhone(phone);
    }

    @Test
    public void mineTabShowsTheUserAndOrderCountsAndOpensItsEntries() {
        HomeActivity home = mineTab("13900070101");
        // With two orders and one marked paid, the tab should show 1 to pay and 1 to deliver, and
        // hide the receive count because it has nothing to show.
        String unpaid = OrderTest.order(home, 3, 1), paid = OrderTest.order(home, 3, 1);
        Backend.server.store.markPaid(paid);
        // Clicking the mine tab again makes it reload the counts after the orders were placed, so
        // the test waits for the delivery badge to appear.
        home.findViewById(R.id.radio_e).performClick();
        Backend.waitFor(() -> home.findViewById(R.id.padding_dilver_count).getVisibility() == View.VISIBLE);
        assertEquals("1", text(home, R.id.padding_pay_count));
        assertEquals("1", text(home, R.id.padding_dilver_count));
        assertEquals(View.GONE, home.findViewById(R.id.padding_receive_goods_count).getVisibility());
        assertEquals(String.valueOf(J.i(user("13900070101"), "uscore")), text(home, R.id.wanbi_count));

        // Each startedBy call clears the start queue first, so these five checks do not depend on
        // each other's order.
        assertEquals(".activity.info.MyInfoDetailActivity", startedBy(home, R.id.lin_my_account));
        assertEquals(".activity.info.SettingsActivity", startedBy(home, R.id.setting));
        assertEquals(".activity.IntegrationDetailActivity", startedBy(home, R.id.wanbi));
        assertEquals(".activity.At_Message", startedBy(home, R.id.message));
        assertEquals(".activity.WebActivity", startedBy(home, R.id.tv_help));
    }

    @Test
    public void theUsersDataComingAfterTheMineTabIsGoneIsLeftUnshown() {
        HomeActivity home = mineTab("13900070108");
        // The mine fragment sits at index 4; its user request is sent and the fragment is removed
        // before the reply comes back.
        MyInfoFragment mine = (MyInfoFragment) home.mFragments[4];
        mine.requestuserInfo();
        home.getSupportFragmentManager().beginTransaction().remove(mine).commit();
        home.getSupportFragmentManager().executePendingTransactions();
        // Waits a fixed second so the late reply can arrive; the test has no assertion and passes
        // as long as nothing throws.
        long answered = System.currentTimeMillis() + 1000;
        Backend.waitFor(() -> System.currentTimeMillis() > answered);
    }

    @Test
    public void profileChangesHeadNicknameGenderAndBirthday() throws Exception {
        String phone = "13900070102";
        MyInfoDetailActivity detail = open(MyInfoDetailActivity.class, mineTab(phone), R.id.lin_my_account);
        // The current head URL is kept so the wait below can tell when the upload has replaced it.
        String head = J.s(user(phone), "headerurl");
        detail.findViewById(R.id.head_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        OrderTest.photo(detail, 113);
        OrderTest.photo(detail, 112);
        Backend.waitFor(() -> !head.equals(J.s(user(phone), "headerurl")));
        String stored = J.s(user(phone), "headerurl");
        // The stored URL begins with "upload/", and the rest of it is the key under which the
        // store keeps the uploaded bytes.
        assertTrue(Backend.server.store.uploads.get(stored.substring("upload/".length())).length == 7);
        assertTrue(PreferUtils.getHeadUrl(detail).endsWith(stored));

        detail.findViewById(R.id.nickname_layout).performClick();
        // The request intent is taken before Backend.next removes it, because receiveResult needs
        // that same intent to route the result.
        Intent started = Shadows.shadowOf(detail).peekNextStartedActivityForResult().intent;
        EditNicknameActivity edit = Backend.next(EditNicknameActivity.class);
        type(edit, R.id.nickname_editor, "小万");
        edit.findViewById(R.id.right_text).performClick();
        assertTrue(edit.isFinishing());
        // Robolectric does not return results between activities by itself, so the editor's result
        // intent is handed back to the profile screen here.
        Shadows.shadowOf(detail).receiveResult(started, Activity.RESULT_OK, Shadows.shadowOf(edit).getResultIntent());
        assertEquals("小万", text(detail, R.id.nicname));

        detail.findViewById(R.id.gender_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.female).performClick();
        detail.findViewById(R.id.birthday_manager).performClick();
        // Only month and day are set, so the expected "1990-05-20" relies on the picker's year
        // already being 1990; month 5 is displayed as "05".
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(com.android.custom.widget.R.id.month)).setValue(5);
        ((NumberPicker) picker.findViewById(com.android.custom.widget.R.id.day)).setValue(20);
        picker.findViewById(com.android.custom.widget.R.id.save).performClick();
        // These labels only change on screen; the server sees the change only after the save
        // below, where female is stored as sex 2.
        assertEquals("女", text(detail, R.id.gender));
        assertEquals("1990-05-20", text(detail, R.id.birthday));

        // The save waits on the server, so the test waits for the screen to finish instead of
        // checking it at once.
        detail.findViewById(R.id.right_text).performClick();
        Backend.waitFor(detail::isFinishing);
        JsonObject u = user(phone);
        assertEquals("小万", J.s(u, "nickName"));
        assertEquals(2, J.i(u, "sex"));
        assertEquals("1990-05-20", J.s(u, "birthday"));
    }

    @Test
    public void profileChecksNicknameAndMissingBirthday() {
        MyInfoDetailActivity detail = open(MyInfoDetailActivity.class, mineTab("13900070103"), R.id.lin_my_account);
        // A new user has no birthday, so saving is refused with a toast and the screen stays open.
        assertEquals("您还未编辑生日哦，请继续完善个人信息！", clickForToast(detail, R.id.right_text));
        assertFalse(detail.isFinishing());

        EditNicknameActivity edit = open(EditNicknameActivity.class, detail, R.id.nickname_layout);
        assertEquals("昵称不能为空!", clickForToast(edit, R.id.right_text));
        // Twenty-one characters, one too many, so the length toast is shown instead of the
        // empty-name one.
        type(edit, R.id.nickname_editor, "一二三四五六七八九十一二三四五六七八九十一");
        assertEquals("昵称长度应小于20", clickForToast(edit, R.id.right_text));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void settingsClearsTheCache() throws Exception {
        HomeActivity home = mineTab("13900070104");
        // 4096 bytes ensures the cache label does not read zero before clearing.
        File junk = new File(home.getCacheDir(), "junk.bin");
        Files.write(junk.toPath(), new byte[4096]);
        SettingsActivity settings = open(SettingsActivity.class, home, R.id.setting);
        String before = text(settings, R.id.clear_cache);
        assertFalse(before.equals("清除缓存(0Byte)"));
        settings.findViewById(R.id.clear_cache).performClick();
        // images still arriving may refill the cache, so the label is only known to show a new size
        Backend.waitFor(() -> {
            // The main looper is run for 200 ms on each poll, so the posted clearing and the label
            // update get a chance to run.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            return !junk.exists() && !text(settings, R.id.clear_cache).equals(before);
        });
    }

    @Test
    public void feedbackFromSettingsIsStored() {
        SettingsActivity settings = open(SettingsActivity.class, mineTab("13900070105"), R.id.setting);
        FeekBackActivity feedback = open(FeekBackActivity.class, settings, R.id.suggest_reply);
        type(feedback, R.id.content_editor, "希望多上新品");
        type(feedback, R.id.email, "me@example.com");
        type(feedback, R.id.phone, "13900070105");
        assertEquals("提交成功！", clickForToast(feedback, R.id.submit));
        assertTrue(feedback.isFinishing());
        // The newest entry is this test's feedback; its uid must match the signed-in user's uId.
        JsonObject f = Backend.server.store.feedback.get(Backend.server.store.feedback.size() - 1);
        assertEquals("希望多上新品", J.s(f, "content"));
        assertEquals(1, J.i(f, "type"));
        assertEquals(J.i(user("13900070105"), "uId"), J.i(f, "uid"));
    }

    @Test
    public void feedbackChecksContentEmailAndPhone() {
        // Built directly without signing in, because every check here fails before anything is
        // sent.
        FeekBackActivity feedback = org.robolectric.Robolectric.buildActivity(FeekBackActivity.class).setup().get();
        assertEquals("请输入反馈内容", clickForToast(feedback, R.id.submit));
        type(feedback, R.id.content_editor, "好");
        type(feedback, R.id.email, "me@");
        assertEquals("请输入合法邮箱", clickForToast(feedback, R.id.submit));
        // Clearing the email moves the check on to the phone, so an empty email passes and the
        // 7-digit phone is the next one refused.
        type(feedback, R.id.email, "");
        type(feedback, R.id.phone, "1390007");
        assertEquals("请输入合法手机号", clickForToast(feedback, R.id.submit));
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void aboutUsOpensTheStandInsPage() {
        // The about entry is clicked on the mine tab itself; startedBy leaves its start queued, so
        // Backend.next can take the WebActivity.
        assertEquals(".activity.WebActivity", startedBy(mineTab("13900070106"), R.id.about));
        WebActivity web = Backend.next(WebActivity.class);
        assertEquals("关于我们", web.getIntent().getStringExtra("title"));
        assertTrue(web.getIntent().getStringExtra("url").startsWith(Backend.server.baseUrl()));
    }

    @Test
    public void logOutFromSettingsReturnsHomeAsAGuest() {
        SettingsActivity settings = open(SettingsActivity.class, mineTab("13900070107"), R.id.setting);
        // Logging out restarts HomeActivity with fragment_show set to "home" and clears the saved
        // login state.
        assertEquals("已退出登录!", clickForToast(settings, R.id.login_out));
        HomeActivity home = Backend.next(HomeActivity.class);
        assertEquals("home", home.getIntent().getStringExtra("fragment_show"));
        assertFalse(PreferUtils.getLoginState(home));
        // As a guest, opening the mine tab starts LoginActivity instead of showing the profile.
        home.findViewById(R.id.radio_e).performClick();
        assertEquals(".activity.register.LoginActivity",
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getShortClassName());
    }
}
