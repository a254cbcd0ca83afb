/*
 * Exercises the mine tab's partner applications against Backend.server.store: friend seller,
 * supplier with certificate photos, area agent and service point, and shop, plus the members list,
 * the flash-sale page and the notice after registering. Helpers chain user actions: mine opens the
 * tab for a signed-in phone, clickTo and dialogAfter click and wait for the next screen or dialog,
 * toastAfter waits for a validation message, and pickPhoto answers the gallery and crop screens
 * with an image file. Tests that resume an application first put it in store().applications under
 * "kind:uid" and call decide, so its state is set before mine opens.
 */
package com.elbelix.xiaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.activity.AgentApplyRulesActivity;
import com.elbelix.xiaowan.activity.AgentApplySuccessActivity;
import com.elbelix.xiaowan.activity.ApplyAgentActivity;
import com.elbelix.xiaowan.activity.ApplyAgentAgreenActivity;
import com.elbelix.xiaowan.activity.ApplySellerActivity;
import com.elbelix.xiaowan.activity.At_Agent_Apply;
import com.elbelix.xiaowan.activity.At_Money;
import com.elbelix.xiaowan.activity.At_Stores_Apply;
import com.elbelix.xiaowan.activity.At_User_Management;
import com.elbelix.xiaowan.activity.At_resight_alert;
import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.WebActivity;
import com.elbelix.xiaowan.activity.register.SetPwdActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import stubserver.J;
import stubserver.Store;

/** Agent ("亲友"), supplier, area/service agent and shop applications from the mine tab, and the checks they rest on. */
public class PartnerTest extends AppTest {
    /**
     * Phone prefix; each test appends four digits, giving an 11-digit number such as P + "0001",
     * and no two tests share a number.
     */
    static final String P = "1390013";
    /** A 1x1 PNG, the photo the user picks. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");


    /** The user lets the app place calls when asked. */
    @Before
    public void grant() {
        // Runs before each test, so code checking CALL_PHONE finds it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    static Store store() {
        return Backend.server.store;
    }

    /** Signed in as phone, on the mine tab once the user's data is shown. */
    static HomeActivity mine(String phone) {
        // Builds HomeActivity directly with the fragment_show extra instead of going through the
        // launch screen, picks the fifth tab, and waits until the nickname view shows the phone.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HomeActivity.class).putExtra("fragment_show", "launch")).setup().get();
        home.findViewById(R.id.radio_e).performClick();
        TextView nick = (TextView) home.findViewById(R.id.nickname);
        Backend.waitFor(() -> phone.equals(nick.getText().toString()));
        return home;
    }

    /** Clicks v and follows the screen it opens, at once or when the stand-in has answered. */
    static <T extends Activity> T clickTo(Class<T> type, View v) {
        // Drains intents started before the click, so the wait only sees what this click starts.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) ;
        v.performClick();
        Backend.waitFor(() -> {
            Intent i;
            while ((i = app.peekNextStartedActivity()) != null && i.getComponent() == null) app.getNextStartedActivity();
            return i != null;
        });
        return Backend.next(type);
    }

    /** Clicks v and returns the dialog that follows (waiting for the stand-in). */
    @SuppressWarnings("unchecked")
    static <T extends Dialog> T dialogAfter(Class<T> type, View v) {
        // Remembers the previous dialog so one still on record from an earlier step cannot satisfy
        // the wait; type.isInstance is checked before the cast.
        Dialog before = ShadowDialog.getLatestDialog();
        v.performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != before && type.isInstance(ShadowDialog.getLatestDialog()));
        return (T) ShadowDialog.getLatestDialog();
    }

    static String message(AlertDialog d) {
        return shadowOf(d).getMessage().toString();
    }

    /** Clicks and returns the toast that follows. */
    static String toastAfter(View v) {
        // Reset first: a toast left from an earlier click would otherwise end the wait at once.
        ShadowToast.reset();
        v.performClick();
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the region picker behind v and confirms its first entry. */
    static void pickRegion(View v) {
        // The picker's save button takes the entry it opens on; the tests see this as 北京市 北京市 东城区,
        // stored e.g. as area 东城区 and homeAddress 北京市-北京市-东城区-幸福路1号.
        v.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(com.android.custom.widget.R.id.save).performClick();
    }

    /**
     * Picks a photo as the user does: the entry opens the picker, "照片" the gallery; the gallery answers with the
     * image and the crop screen writes its output file, as onActivityResult receives them.
     */
    static void pickPhoto(Activity a, View entry) throws Exception {
        // Order matters: the chooser's photo entry starts the gallery, the gallery's answer makes
        // the form start the crop screen, and only that crop intent names the output file in
        // EXTRA_OUTPUT.
        entry.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo).performClick();
        ShadowActivity sa = shadowOf(a);
        File picked = new File(a.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), PNG);
        Intent gallery = sa.getNextStartedActivityForResult().intent;
        // The gallery answers with the picked file's Uri as data; the crop answer carries no
        // intent, since its output is the written file.
        sa.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = sa.getNextStartedActivityForResult().intent;
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(out.getPath()).toPath(), PNG);
        sa.receiveResult(crop, Activity.RESULT_OK, null);
    }

    /** The done dialog the forms show after the stand-in accepted them; its button closes the form. */
    static void submitAndClose(Activity form, int submit) {
        // Waits for the ProgressDialog shown once the submit is accepted; its go_to_my_bank button
        // must finish the form.
        ProgressDialog done = dialogAfter(ProgressDialog.class, form.findViewById(submit));
        done.findViewById(R.id.go_to_my_bank).performClick();
        assertTrue(form.isFinishing());
    }

    /** The texts of every row of the lists on screen. */
    static List<String> rows(View v) {
        List<String> out = new ArrayList<>();
        // A ListView with an adapter is read through getView for every position, including rows
        // out of sight, and its own children are not walked; any other ViewGroup is searched
        // recursively.
        if (v instanceof ListView && ((ListView) v).getAdapter() != null)
            for (int i = 0; i < ((ListView) v).getAdapter().getCount(); i++)
                out.addAll(Backend.texts(((ListView) v).getAdapter().getView(i, null, (ViewGroup) v)));
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(rows(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static JsonObject application(String kind, int uid) {
        // Applications are keyed kind:uid, e.g. "seller:12"; the validation tests assert null when
        // none is on file.
        return store().applications.get(kind + ":" + uid);
    }

    /** The back office approves uid as a "亲友" seller. */
    static void makeSeller(int uid) {
        // Puts an application in the submitted state (_state 3, as a fresh submit leaves it) on
        // file, then has decide approve it.
        store().applications.put("seller:" + uid, J.o("_state", 3));
        store().decide("seller", uid, true, "");
    }

    static int state(String kind, int uid) {
        // Throws a NullPointerException when kind:uid has no application.
        return application(kind, uid).get("_state").getAsInt();
    }

    // ---- becoming a "亲友" seller

    @Test
    public void aUserAppliesToBecomeAFriendSellerFromTheMineTab() {
        String phone = P + "0001";
        int uid = Backend.signIn(phone, "abc123");
        ApplyAgentActivity form = clickTo(ApplyAgentActivity.class, mine(phone).findViewById(R.id.agent_apply));
        // The benefit text sits in a list row, hence rows rather than plain texts.
        assertTrue(rows(form.getWindow().getDecorView()).contains("分享商品，好友购买后获得推广费"));
        type(form, R.id.name_edit, "王小万");
        type(form, R.id.phone_edit, P + "0002");
        type(form, R.id.wx_edit, "wxw001");
        // Ticks the agreement box; without it submit only shows a toast, as the next test shows.
        form.findViewById(R.id.apply_check_icon).performClick();
        submitAndClose(form, R.id.submit_btn);

        // The submitted form leaves a pending application (_state 3) holding the typed name, phone
        // and WeChat id.
        JsonObject a = application("seller", uid);
        assertEquals(3, state("seller", uid));
        assertEquals("王小万", a.get("truename").getAsString());
        assertEquals(P + "0002", a.get("userphoneno").getAsString());
        assertEquals("wxw001", a.get("wechatno").getAsString());
    }

    @Test
    public void theFriendSellerFormChecksItsFieldsAndOpensItsAgreement() {
        String phone = P + "0003";
        int uid = Backend.signIn(phone, "abc123");
        ApplyAgentActivity form = clickTo(ApplyAgentActivity.class, mine(phone).findViewById(R.id.agent_apply));
        View submit = form.findViewById(R.id.submit_btn);
        // Each submit shows only the first failing check, in a fixed order: name, phone present,
        // phone valid (a 10-digit number fails), WeChat id, agreement.
        assertEquals("请输入真实姓名", toastAfter(submit));
        type(form, R.id.name_edit, "王小万");
        assertEquals("请输入手机号码", toastAfter(submit));
        type(form, R.id.phone_edit, "1290013000");
        assertEquals("请入合法手机号码", toastAfter(submit));
        type(form, R.id.phone_edit, P + "0003");
        assertEquals("请输入微信账号", toastAfter(submit));
        type(form, R.id.wx_edit, "wxw003");
        assertEquals("请确认阅读亲友申请协议!", toastAfter(submit));
        // None of the refused submits stored anything.
        assertNull(application("seller", uid));

        WebActivity agreement = clickTo(WebActivity.class, form.findViewById(R.id.tv_agment));
        assertTrue(agreement.getIntent().getStringExtra("url").endsWith("page/seller_rule.html"));
    }

    @Test
    public void anApplicationUnderReviewIsNotOpenedAgain() {
        String phone = P + "0004";
        int uid = Backend.signIn(phone, "abc123");
        // With an application in state 3, the entry only shows a message and no form opens.
        store().applications.put("seller:" + uid, J.o("_state", 3));
        AlertDialog d = dialogAfter(AlertDialog.class, mine(phone).findViewById(R.id.agent_apply));
        assertEquals("您的亲友功能正在审核中，请耐心等待", message(d));
    }

    @Test
    public void aRefusedUserIsToldHowToBecomeAFriendSellerAndReadsTheRules() {
        String phone = P + "0005";
        int uid = Backend.signIn(phone, "abc123");
        store().applications.put("seller:" + uid, J.o("_state", 3));
        // A refused application makes the entry show a dialog whose rules link leads to the rules
        // text.
        store().decide("seller", uid, false, "资料不全");
        HomeActivity home = mine(phone);
        Dialog how = dialogAfter(Dialog.class, home.findViewById(R.id.agent_apply));
        AgentApplyRulesActivity rules = clickTo(AgentApplyRulesActivity.class, how.findViewById(R.id.agent_rules));
        Backend.waitFor(() -> text(rules, R.id.rules).equals("成为亲友后，分享商品可获得推广费。"));
    }

    @Test
    public void theAgreementAndSuccessScreensStartedByTheirHost() {
        // Both screens are started bare, without any extras.
        ApplyAgentAgreenActivity agreement = Robolectric.buildActivity(ApplyAgentAgreenActivity.class).setup().get();
        Backend.waitFor(() -> text(agreement, R.id.agent_agreenment).equals("成为亲友后，分享商品可获得推广费。"));

        AgentApplySuccessActivity done = Robolectric.buildActivity(AgentApplySuccessActivity.class).setup().get();
        // The success screen's button returns to HomeActivity with fragment_show myInfo and
        // finishes itself.
        HomeActivity home = clickTo(HomeActivity.class, done.findViewById(R.id.go_to_my_bank));
        assertEquals("myInfo", home.getIntent().getStringExtra("fragment_show"));
        assertTrue(done.isFinishing());
    }

    // ---- supplier

    @Test
    public void aUserAppliesAsSupplierWithTheCertificatePhotos() throws Exception {
        String phone = P + "0006";
        int uid = Backend.signIn(phone, "abc123");
        // The supplier entry asks first; its positive button opens the form.
        AlertDialog ask = dialogAfter(AlertDialog.class, mine(phone).findViewById(R.id.agent_seller));
        ApplySellerActivity form = clickTo(ApplySellerActivity.class, ask.getButton(AlertDialog.BUTTON_POSITIVE));
        WebActivity agreement = clickTo(WebActivity.class, form.findViewById(R.id.textView4));
        assertTrue(agreement.getIntent().getStringExtra("url").endsWith("page/agent_protocol.html"));
        type(form, R.id.goods_name_editor, "万家供货行");
        type(form, R.id.blank_name, "万家");
        // Choosing return_goods fills 品牌持有者, stored as brandType 1; with it the form is accepted
        // without the rel_5 photo.
        dialogAfter(Dialog.class, form.findViewById(R.id.nature)).findViewById(R.id.return_goods).performClick();
        assertEquals("品牌持有者", text(form, R.id.nature));
        type(form, R.id.blank_register_no, "TM2016001");
        type(form, R.id.introduce_editor, "本店供应各类优质日用百货与家居用品，品牌正品，货源稳定，全国发货。");
        type(form, R.id.contact_name, "李供货");
        type(form, R.id.email, "li@shop.example");
        type(form, R.id.contact_phone, P + "0007");
        type(form, R.id.weichat_account, "wx007");
        type(form, R.id.QQ_account, "10007");
        type(form, R.id.goods_provider_address, "杭州市西湖区文三路1号");
        for (int rel : new int[]{R.id.rel_1, R.id.rel_2, R.id.rel_3, R.id.rel_4, R.id.rel_6})
            pickPhoto(form, form.findViewById(rel));
        form.findViewById(R.id.check_icon).performClick();
        submitAndClose(form, R.id.submit);

        JsonObject a = application("supplier", uid);
        assertEquals(3, state("supplier", uid));
        assertEquals("万家供货行", a.get("names").getAsString());
        assertEquals(1, a.get("brandType").getAsInt());
        assertEquals("wx007", a.get("weChat").getAsString());
        for (String img : new String[]{"licenseImage", "taxCertificate", "organization", "productQuality", "brandLogo"})
            assertTrue(img, Arrays.equals(PNG, store().uploads.get(a.get(img).getAsString().substring("upload/".length()))));
    }

    @Test
    public void theSupplierFormChecksFieldsPhoneAndPhotos() throws Exception {
        // Built with an empty obj extra, the form starts blank.
        ApplySellerActivity form = Robolectric.buildActivity(ApplySellerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplySellerActivity.class).putExtra("obj", "")).setup().get();
        View submit = form.findViewById(R.id.submit);
        assertEquals("请填写供货商名称", toastAfter(submit));
        type(form, R.id.goods_name_editor, "万家供货行");
        type(form, R.id.blank_name, "万家");
        assertEquals("请选择供货商性质", toastAfter(submit));
        // With change chosen, the form asks for the rel_5 photo after the first three, and rel_4
        // is not asked for before the agreement.
        dialogAfter(Dialog.class, form.findViewById(R.id.nature)).findViewById(R.id.change).performClick();
        type(form, R.id.blank_register_no, "TM2016002");
        type(form, R.id.introduce_editor, "日用百货");
        // The introduction must be 30 to 500 characters, so the short one is refused.
        assertEquals("商品介绍30-500个字", toastAfter(submit));
        type(form, R.id.introduce_editor, "本店供应各类优质日用百货与家居用品，品牌正品，货源稳定，全国发货。");
        type(form, R.id.contact_name, "李供货");
        type(form, R.id.email, "li@shop.example");
        assertEquals("请填写手机号", toastAfter(submit));
        // A seven-digit number is refused as invalid.
        type(form, R.id.contact_phone, "1390013");
        assertEquals("请填写合法手机号", toastAfter(submit));
        type(form, R.id.contact_phone, P + "0008");
        type(form, R.id.weichat_account, "wx008");
        type(form, R.id.QQ_account, "10008");
        type(form, R.id.goods_provider_address, "杭州市");
        assertEquals("请上传营业执照", toastAfter(submit));
        for (int rel : new int[]{R.id.rel_1, R.id.rel_2, R.id.rel_3})
            pickPhoto(form, form.findViewById(rel));
        assertEquals("请上传品牌授权书", toastAfter(submit));
        pickPhoto(form, form.findViewById(R.id.rel_5));
        assertEquals("请上传产品资质", toastAfter(submit));
        pickPhoto(form, form.findViewById(R.id.rel_6));
        assertEquals("请确认阅读供货商申请协议!", toastAfter(submit));
    }

    // ---- the members below a seller, and the flash-sale page

    @Test
    public void aSellerSeesTheMembersTheyInvited() {
        String phone = P + "0009";
        int uid = Backend.signIn(phone, "abc123");
        // The inviter is a seller; of the two invited users only friend becomes one too, so each
        // member tab counts one.
        makeSeller(uid);
        // newUser takes the password as an MD5 hash, as Backend.md5 gives it.
        int friend = store().newUser(P + "0010", Backend.md5("abc123"), "").get("uId").getAsInt();
        makeSeller(friend);
        int plain = store().newUser(P + "0011", Backend.md5("abc123"), "").get("uId").getAsInt();
        store().setInviter(friend, uid);
        store().setInviter(plain, uid);

        HomeActivity home = mine(phone);
        View entry = home.findViewById(R.id.lin_User_Management);
        assertEquals(View.VISIBLE, entry.getVisibility());
        At_User_Management members = clickTo(At_User_Management.class, entry);
        Backend.waitFor(() -> text(members, R.id.tv_vip).equals("亲友会员（1）"));
        assertEquals("普通会员（1）", text(members, R.id.tv_ordinary));
        View screen = members.getWindow().getDecorView();
        // Rows show phones with the middle four digits starred.
        assertTrue(rows(screen).contains("139****0010"));
        members.findViewById(R.id.tv_ordinary).performClick();
        // Switching to the ordinary tab reloads the list with the non-seller member.
        Backend.waitFor(() -> rows(screen).contains("139****0011"));
    }

    @Test
    public void theMoneyEntryOpensTheFlashSalePage() {
        String phone = P + "0012";
        Backend.signIn(phone, "abc123");
        At_Money money = clickTo(At_Money.class, mine(phone).findViewById(R.id.rel_money));
        assertTrue(Backend.texts(money.getWindow().getDecorView()).contains("抢购信息"));
    }

    // ---- area agents and service points

    @Test
    public void aSellerAppliesForAServicePoint() {
        String phone = P + "0013";
        int uid = Backend.signIn(phone, "abc123");
        makeSeller(uid);
        // For a seller the entry asks for the agent kind; the negative button opens the service
        // point form, stored as type 2.
        AlertDialog choice = dialogAfter(AlertDialog.class, mine(phone).findViewById(R.id.tv_agent_apply));
        assertEquals("请选择代理商类型", message(choice));
        At_Agent_Apply form = clickTo(At_Agent_Apply.class, choice.getButton(AlertDialog.BUTTON_NEGATIVE));
        type(form, R.id.name_edit, "赵站长");
        type(form, R.id.phone_edit, P + "0014");
        type(form, R.id.wx_edit, "wx014");
        type(form, R.id.companyName, "幸福便民店");
        // Two region pickers, the community's city and the home address, both take the picker's
        // first entry.
        pickRegion(form.findViewById(R.id.tv_server_province));
        type(form, R.id.ed_server_province, "幸福社区");
        pickRegion(form.findViewById(R.id.tv_province));
        type(form, R.id.edit_address1, "幸福路1号");
        form.findViewById(R.id.apply_check_icon).performClick();
        submitAndClose(form, R.id.submit_btn);

        JsonObject a = application("agent", uid);
        assertEquals(3, state("agent", uid));
        assertEquals(2, a.get("type").getAsInt());
        assertEquals("东城区", a.get("area").getAsString());
        assertEquals("幸福社区", a.get("street").getAsString());
        // homeAddress joins province, city, district and street with hyphens.
        assertEquals("北京市-北京市-东城区-幸福路1号", a.get("homeAddress").getAsString());
    }

    @Test
    public void theAgentFormChecksItsFieldsAndOnlyASellerMayApply() {
        String phone = P + "0015";
        int uid = Backend.signIn(phone, "abc123");
        HomeActivity home = mine(phone);
        // A user who is not yet a seller is told so; the positive button leads to the
        // friend-seller form instead.
        AlertDialog notYet = dialogAfter(AlertDialog.class, home.findViewById(R.id.tv_agent_apply));
        assertEquals("您还不是亲友，暂不能申请代理商", message(notYet));
        clickTo(ApplyAgentActivity.class, notYet.getButton(AlertDialog.BUTTON_POSITIVE));

        makeSeller(uid);
        // Built directly with type service after approval; the area form below differs in its
        // company and region messages.
        At_Agent_Apply form = Robolectric.buildActivity(At_Agent_Apply.class, new Intent(home, At_Agent_Apply.class)
                .putExtra("type", "service").putExtra("obj", "")).setup().get();
        View submit = form.findViewById(R.id.submit_btn);
        assertEquals("请输入真实姓名", toastAfter(submit));
        type(form, R.id.name_edit, "赵站长");
        type(form, R.id.phone_edit, "13900");
        assertEquals("请入合法手机号码", toastAfter(submit));
        type(form, R.id.phone_edit, P + "0016");
        type(form, R.id.wx_edit, "wx016");
        assertEquals("请输入店铺名称", toastAfter(submit));
        type(form, R.id.companyName, "幸福便民店");
        assertEquals("请选择社区城市", toastAfter(submit));
        pickRegion(form.findViewById(R.id.tv_server_province));
        assertEquals("请填写社区名称", toastAfter(submit));
        type(form, R.id.ed_server_province, "幸福社区");
        assertEquals("请选择城市", toastAfter(submit));
        pickRegion(form.findViewById(R.id.tv_province));
        assertEquals("请填写详细地址", toastAfter(submit));
        type(form, R.id.edit_address1, "幸福路1号");
        assertEquals("请确认阅读代理申请协议!", toastAfter(submit));
        // None of the refused submits stored anything.
        assertNull(application("agent", uid));

        At_Agent_Apply area = Robolectric.buildActivity(At_Agent_Apply.class, new Intent(home, At_Agent_Apply.class)
                .putExtra("type", "area").putExtra("obj", "")).setup().get();
        type(area, R.id.name_edit, "钱代理");
        type(area, R.id.phone_edit, P + "0016");
        type(area, R.id.wx_edit, "wx016");
        assertEquals("请输入公司名称", toastAfter(area.findViewById(R.id.submit_btn)));
        type(area, R.id.companyName, "钱氏商贸");
        assertEquals("请选择代理省市", toastAfter(area.findViewById(R.id.submit_btn)));
    }

    @Test
    public void aRefusedAreaAgentSeesTheReasonAndContinuesTheApplication() {
        String phone = P + "0017";
        int uid = Backend.signIn(phone, "abc123");
        makeSeller(uid);
        // A refused application with a full earlier record, from which the reopened form must be
        // filled.
        store().applications.put("agent:" + uid, J.o("_state", 3, "refuseReason", "", "realName", "钱代理", "phone", P + "0018",
                "wechartNo", "wx018", "companyName", "钱氏商贸", "province", "广东省", "city", "深圳市", "area", "", "street", "",
                "type", 1, "homeAddress", "广东省-深圳市-南山区-科技路8号"));
        store().decide("agent", uid, false, "营业执照已过期");

        AlertDialog refused = dialogAfter(AlertDialog.class, mine(phone).findViewById(R.id.tv_agent_apply));
        assertEquals("您的申请未通过审核，原因：营业执照已过期\n是否继续申请？", message(refused));
        At_Agent_Apply form = clickTo(At_Agent_Apply.class, refused.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("钱氏商贸", text(form, R.id.companyName));
        // tv_province shows 南山区, which the record holds only in homeAddress, its area field being
        // empty.
        assertEquals("广东省 深圳市", text(form, R.id.province_city));
        assertEquals("广东省 深圳市 南山区", text(form, R.id.tv_province));
        type(form, R.id.companyName, "钱氏商贸有限公司");
        form.findViewById(R.id.apply_check_icon).performClick();
        submitAndClose(form, R.id.submit_btn);

        JsonObject a = application("agent", uid);
        assertEquals(3, state("agent", uid));
        assertEquals(1, a.get("type").getAsInt());
        // Only the company name changed; type and homeAddress carry over.
        assertEquals("钱氏商贸有限公司", a.get("companyName").getAsString());
        assertEquals("广东省-深圳市-南山区-科技路8号", a.get("homeAddress").getAsString());
    }

    // ---- shops

    /** The shop's image fields on the stand-in. */
    static final String[] SHOP_IMGS = {"cardOnImg", "cardOffImg", "businessLicenseImg", "shopMainImg", "shopLeftImg", "shopMiddleImg", "shopRightImg"};
    /**
     * Photo entries in the order the form asks for them, as the missing-photo loop below relies
     * on; both arrays have seven entries.
     */
    static final int[] SHOP_PHOTOS = {R.id.lin_idcard_frontage, R.id.lin_idcard_reverse, R.id.lin_business_license,
            R.id.lin_stores_main_img, R.id.lin_stores_left_img, R.id.lin_stores_in_img, R.id.lin_stores_right_img};

    @Test
    public void aUserAppliesForAShopWithIdAndShopPhotos() throws Exception {
        String phone = P + "0019";
        int uid = Backend.signIn(phone, "abc123");
        // The shop entry opens the form directly, with no question dialog.
        At_Stores_Apply form = clickTo(At_Stores_Apply.class, mine(phone).findViewById(R.id.tv_store_apply));
        type(form, R.id.name_edit, "万家便利店");
        type(form, R.id.phone_edit, P + "0020");
        pickRegion(form.findViewById(R.id.tv_province));
        type(form, R.id.ed_server_province, "幸福路2号");
        type(form, R.id.stores_context, "日用百货、生鲜果蔬");
        for (int entry : SHOP_PHOTOS) pickPhoto(form, form.findViewById(entry));
        form.findViewById(R.id.apply_check_icon).performClick();
        submitAndClose(form, R.id.submit_btn);

        JsonObject a = application("community", uid);
        assertEquals(3, state("community", uid));
        assertEquals("万家便利店", a.get("serverName").getAsString());
        // The picker's first entry gives serverArea 东城区.
        assertEquals("东城区", a.get("serverArea").getAsString());
        for (String img : SHOP_IMGS)
            assertTrue(img, Arrays.equals(PNG, store().uploads.get(a.get(img).getAsString().substring("upload/".length()))));
    }

    @Test
    public void theShopFormChecksFieldsPhoneAndEveryPhoto() throws Exception {
        // Extras status 0, type apply and an empty obj open a blank application.
        At_Stores_Apply form = Robolectric.buildActivity(At_Stores_Apply.class, new Intent(RuntimeEnvironment.getApplication(),
                At_Stores_Apply.class).putExtra("status", "0").putExtra("type", "apply").putExtra("obj", "")).setup().get();
        View submit = form.findViewById(R.id.submit_btn);
        assertEquals("请输入店铺名称", toastAfter(submit));
        type(form, R.id.name_edit, "万家便利店");
        assertEquals("请输入店铺电话", toastAfter(submit));
        type(form, R.id.phone_edit, "0571-8888888");
        // A landline-style number is refused: the shop phone must be a mobile number.
        assertEquals("店铺电话请填写手机号", toastAfter(submit));
        type(form, R.id.phone_edit, P + "0021");
        assertEquals("请选择省市社区", toastAfter(submit));
        pickRegion(form.findViewById(R.id.tv_province));
        assertEquals("请填写详细地址", toastAfter(submit));
        type(form, R.id.ed_server_province, "幸福路3号");
        assertEquals("请填写店铺介绍（字数少于255）", toastAfter(submit));
        type(form, R.id.stores_context, "日用百货");
        String[] missing = {"请上传身份证正面照", "请上传身份证反面照", "请上传营业执照", "请上传店铺主图", "请上传店铺内部左侧展示图",
                "请上传店铺内部中间展示图", "请上传店铺内部右侧展示图"};
        // Photos are asked for one at a time in SHOP_PHOTOS order; picking each moves the message
        // on to the next.
        for (int i = 0; i < SHOP_PHOTOS.length; i++) {
            assertEquals(missing[i], toastAfter(submit));
            pickPhoto(form, form.findViewById(SHOP_PHOTOS[i]));
        }
        assertEquals("请确认阅读店铺申请协议!", toastAfter(submit));
        // The shop agreement opens the same page as the supplier agreement.
        WebActivity agreement = clickTo(WebActivity.class, form.findViewById(R.id.tv_agment));
        assertTrue(agreement.getIntent().getStringExtra("url").endsWith("page/agent_protocol.html"));
    }

    @Test
    public void aRefusedShopIsContinuedWithItsEarlierPhotos() {
        String phone = P + "0022";
        int uid = Backend.signIn(phone, "abc123");
        JsonObject shop = J.o("_state", 3, "refuseReason", "", "serverName", "万家小店", "phone", P + "0023", "serverProvince", "北京市",
                "serverCity", "北京市", "serverArea", "西城区", "serverStreet", "幸福路4号", "businessScope", "日用百货");
        // Seeds earlier uploads under keys like shopMainImg + uid + ".png", with matching upload/
        // paths in the application, so the reopened form needs no photo picked.
        for (String img : SHOP_IMGS) {
            store().uploads.put(img + uid + ".png", PNG);
            shop.addProperty(img, "upload/" + img + uid + ".png");
        }
        store().applications.put("community:" + uid, shop);
        store().decide("community", uid, false, "门头照片不清晰");

        AlertDialog refused = dialogAfter(AlertDialog.class, mine(phone).findViewById(R.id.tv_store_apply));
        assertEquals("您的申请未通过审核，原因：门头照片不清晰\n是否继续申请？", message(refused));
        At_Stores_Apply form = clickTo(At_Stores_Apply.class, refused.getButton(AlertDialog.BUTTON_POSITIVE));
        // The form is filled from the refused record, region included.
        assertEquals("北京市 北京市 西城区", text(form, R.id.tv_province));
        type(form, R.id.name_edit, "万家便利店");
        form.findViewById(R.id.apply_check_icon).performClick();
        submitAndClose(form, R.id.submit_btn);

        JsonObject a = application("community", uid);
        assertEquals(3, state("community", uid));
        assertEquals("万家便利店", a.get("serverName").getAsString());
        // The earlier photo path is submitted again unchanged.
        assertEquals("upload/shopMainImg" + uid + ".png", a.get("shopMainImg").getAsString());
    }

    // ---- after registering

    @Test
    public void theNewAccountNoticeOffersTheGiftPage() {
        String phone = P + "0024";
        // sendCode returns the verification code, which SetPwdActivity receives as extra_code
        // along with the phone.
        String code = store().sendCode(phone);
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SetPwdActivity.class).putExtra("phone_number", phone).putExtra("extra_code", code)).setup().get();
        type(set, R.id.pwd1, "abc123");
        type(set, R.id.pwd2, "abc123");
        // Matching passwords create the account and open the notice, which then shows the gift
        // dialog.
        At_resight_alert notice = clickTo(At_resight_alert.class, set.findViewById(R.id.done));
        AlertDialog gift = (AlertDialog) ShadowDialog.getLatestDialog();
        int coins = store().coinRule().get("registerCoins").getAsInt();
        // The gift amount is read from the store's coin rule, not fixed in the test.
        assertEquals("注册成功，赠送您" + coins + "个积分", message(gift));
        WebActivity page = clickTo(WebActivity.class, gift.getButton(AlertDialog.BUTTON_POSITIVE));
        String uid = store().userByPhone(phone).get("uId").getAsString();
        // The gift page URL ends with the new user's uId query, and opening it finishes the
        // notice.
        assertTrue(page.getIntent().getStringExtra("url").endsWith("?uId=" + uid));
        assertTrue(notice.isFinishing());
    }
}
