/*
 * Exercises the goods detail screen against the server's Store st. Covered are the path from the
 * category tab, images and params, comments by level, the buyers' show with praise, the property
 * picker and cart, collecting, sharing, customer service, signed-out redirects and failure
 * messages. Tests seed data straight into st under its lock, then poll the UI with
 * Backend.waitFor, since the screen's data arrives after it is drawn. View helpers walk the view
 * tree depth-first. clickable finds the first view with a click listener, view finds a TextView by
 * exact text, find finds the first view of a class, and tap waits for a text before clicking it.
 * detail() takes the just-started GoodsDetailActivity, and detail(proid) starts one the way goods
 * lists do.
 */
package com.elbelix.xiaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbelix.xiaowan.activity.GoodsDetailActivity;
import com.elbelix.xiaowan.activity.GoodsSortActivity2;
import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.base.ImageDetailBrowserActivity;
import com.elbelix.xiaowan.activity.register.LoginActivity;
import com.elbelix.xiaowan.dialog.GoodsPropertyPicker;
import com.elbelix.xiaowan.fragment.home.TypeFragment;
import com.elbelix.xiaowan.share.ShareDialog;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.elbelix.xiaowan.vo.detail.bean.Commentinfo;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.v5kf.client.ui.ClientChatActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.J;
import stubserver.Store;

public class GoodsDetailTest extends AppTest {
    /**
     * The server's Store, shared by every test in the class. Helpers that read or change its lists
     * synchronise on it.
     */
    static Store st;

    @BeforeClass
    public static void server() {
        // Set once before the class's tests so the static helpers can reach the store.
        st = Backend.start().store;
    }


    /** The detail screen the app just opened; its answers arrive after its first frame, as over a real network. */
    static GoodsDetailActivity detail() {
        // The store's lock is held while the screen is taken, so any code that synchronises on the
        // store waits until Backend.next has returned.
        synchronized (Backend.start().store) {
            return Backend.next(GoodsDetailActivity.class);
        }
    }

    /** The detail of goods proid opened as the goods lists open it. */
    static GoodsDetailActivity detail(int proid) {
        // The start comes from the application context, not from an activity, which is why
        // FLAG_ACTIVITY_NEW_TASK is added.
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra(GoodsDetailActivity.EXTRA_GOODS_ID, proid).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return detail();
    }

    /** Another buyer's comment on goods proid, as the order comment screen stores it. */
    static void comment(int uid, int proid, int level, String text, String... imgs) {
        // Each comment goes in at index 0 under the store's lock, so the most recently seeded
        // comment comes first. Seeding "烧水很快" and then "声音有点大" gives the list order the comments
        // test expects.
        synchronized (st) {
            // showOrder is 1 exactly when images are given. For example, comment(other, 9, 1,
            // text, "img/c9_1.png") gets 1 and a text-only comment gets 0. The coid comes from
            // st.nextId().
            st.comments.add(0, J.o("coid", st.nextId(), "couserid", uid, "coproductid", proid, "cocommentext", text,
                    "coimglist", Arrays.asList(imgs), "cocreatedate", Store.now(), "copraisecount", 0, "showOrder", imgs.length > 0 ? 1 : 0,
                    "copraiseuid", "", "cocommentlevel", level, "opid", 0, "proattr", ""));
        }
    }

    static String text(View screen, int id) {
        // Assumes the id names a TextView under screen; a missing id ends in a
        // NullPointerException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Walks from the category tab through a goods list to the detail of goods 8. It then checks
     * the top section's texts, the browsing trace in preferences and on the server, the image
     * browser opened from the pictures and from the params image, and that a browser given no
     * images closes.
     */
    @Test
    public void goodsDetailShowsImagesPriceParamsCommentsBuyersShowAndSimilarGoods() {
        // Signed in so that the visit is recorded in st.history under this uid.
        int uid = Backend.signIn("13900080001", "pwd8001");
        int other = J.i(st.newUser("13900080002", Backend.md5("pwd8002"), ""), "uId");
        comment(other, 8, 1, "音质清楚，续航长", "img/c8_1.png");
        comment(other, 8, 3, "左耳有杂音");

        HomeActivity home = GoodsTest.home();
        home.findViewById(R.id.radio_b).performClick();
        TypeFragment types = (TypeFragment) home.mFragments[1];
        // The third category row is tapped only after at least three rows exist.
        Backend.waitFor(() -> types.typeList.getChildCount() > 2);
        types.typeList.getChildAt(2).performClick();
        Backend.waitFor(() -> Backend.texts(types.typeGoodsList).contains("耳机"));
        ((GridView) types.typeGoodsList.getChildAt(1).findViewById(R.id.goods_list)).getChildAt(1).performClick();
        GoodsSortActivity2 list = Backend.next(GoodsSortActivity2.class);
        GridView goods = ((PullToRefreshGridView) list.findViewById(R.id.goods_list)).getRefreshableView();
        // This category's goods list must hold exactly one goods, the one tapped next.
        Backend.waitFor(() -> goods.getChildCount() == 1);
        goods.getChildAt(0).performClick();
        GoodsDetailActivity d = detail();
        View top = d.mTopFragment.getView();
        // Waits for a title that is not goods 8's own, then compares all the expected texts at
        // once.
        Backend.waitFor(() -> Backend.texts(top).contains("暖居 不锈钢电水壶 1.7L"));
        assertTrue(Backend.texts(top).containsAll(Arrays.asList("声悦 蓝牙无线耳机", "¥199.00", "¥299.00", "销售" + st.sold(8) + "件",
                "送20积分", "星曜 X1 全网通手机", "¥1999.00")));
        // The stored trace must end with ",8", the id of the goods just opened.
        assertTrue(PreferUtils.getTraceIds(d).endsWith(",8"));
        assertTrue(st.history.stream().anyMatch(h -> J.i(h, "hsuid") == uid && J.i(h, "hsproid") == 8));

        // clickable returns the first view with a click listener, searching depth-first, which in
        // the picture list is the first picture.
        clickable(d.findViewById(R.id.goods_detail_img_list)).performClick(); // the first picture
        ImageDetailBrowserActivity images = Backend.next(ImageDetailBrowserActivity.class);
        // The browser is handed both of goods 8's pictures.
        assertEquals(2, images.getIntent().getStringArrayExtra(ImageDetailBrowserActivity.EXTRA_IMGS).length);

        d.findViewById(R.id.tab_params).performClick();
        d.findViewById(R.id.param_img).performClick();
        assertTrue(Backend.next(ImageDetailBrowserActivity.class).getIntent().getStringArrayExtra(ImageDetailBrowserActivity.EXTRA_IMGS)[0]
                .endsWith("img/g8_param.png"));
        // Built with no EXTRA_IMGS extra at all.
        assertTrue(Robolectric.buildActivity(ImageDetailBrowserActivity.class).setup().get().isFinishing()); // no images: it closes
    }

    /** The texts of the comments a list holds, in order. */
    static List<String> comments(ListView list) {
        // getCount includes any header or footer rows; only Commentinfo items are collected, so
        // those rows are skipped.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++)
            if (list.getItemAtPosition(i) instanceof Commentinfo) out.add(((Commentinfo) list.getItemAtPosition(i)).cocommentext);
        return out;
    }

    /** The first view under v that reacts to a tap. */
    static View clickable(View v) {
        // The view itself is checked before its children, so a clickable parent is returned in
        // place of any clickable child.
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        return null;
    }

    /** All comments with their count, one level, and the buyers' show (comments with pictures) with its praise. */
    @Test
    public void commentsByLevelAndBuyersShowWithPraise() {
        int uid = Backend.signIn("13900080003", "pwd8003");
        int other = J.i(st.newUser("13900080004", Backend.md5("pwd8004"), ""), "uId");
        comment(other, 9, 1, "烧水很快", "img/c9_1.png");
        comment(other, 9, 2, "声音有点大");
        GoodsDetailActivity d = detail(9);
        View top = d.mTopFragment.getView();
        // The expected counts come from st, not fixed numbers, so they match every comment goods 9
        // holds. The shown count keeps only comments with at least one image.
        int all = (int) st.comments.stream().filter(c -> J.i(c, "coproductid") == 9).count();
        int shown = (int) st.comments.stream().filter(c -> J.i(c, "coproductid") == 9 && c.getAsJsonArray("coimglist").size() > 0).count();
        Backend.waitFor(() -> Backend.texts(top).contains("全部评论(" + all + ")"));
        assertTrue(Backend.texts(top).contains("全部晒单(" + shown + ")"));

        top.findViewById(R.id.all_comment).performClick();
        ListView comments = (ListView) d.findViewById(R.id.comment_lsit);
        Backend.waitFor(() -> comments(comments).equals(Arrays.asList("声音有点大", "烧水很快")));
        assertEquals("评论(" + all + ")", text(d.getWindow().getDecorView(), R.id.tab_comment));
        // Of the two seeded comments, at levels 1 and 2, this level tab must leave only the
        // level-2 comment.
        d.findViewById(R.id.middle_commnet_layout).performClick();
        Backend.waitFor(() -> comments(comments).equals(Arrays.asList("声音有点大")));

        top.findViewById(R.id.shai_dan).performClick();
        View show = d.findViewById(R.id.show_order_list);
        Backend.waitFor(() -> Backend.texts(show).contains("烧水很快"));
        TextView praise = (TextView) show.findViewById(R.id.zan_btn);
        praise.performClick();
        // The praise count goes from 0 to 1, and the server records uid under the key "comment:"
        // plus the comment's coid.
        Backend.waitFor(() -> praise.getText().toString().equals("1"));
        int coid = J.i(st.comments.stream().filter(c -> "烧水很快".equals(J.s(c, "cocommentext"))).findFirst().get(), "coid");
        assertTrue(st.likes("comment:" + coid).contains(uid));
        praise.performClick();
        // A second praise by the same user is refused with a toast, and the count stays at 1.
        Backend.waitFor(() -> "不能重复点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", praise.getText().toString());
    }

    /** The picker shown over the detail screen (the loading dialog may be the latest one). */
    static GoodsPropertyPicker picker() {
        // Returns the first picker in the order dialogs were shown. An AssertionError makes a
        // missing picker fail the test with a plain message.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog instanceof GoodsPropertyPicker) return (GoodsPropertyPicker) dialog;
        throw new AssertionError("no property picker");
    }

    /** The view under root showing exactly text. */
    static View view(View root, String text) {
        // Only an exact match on the whole text counts, so "黑色" inside a longer text is not found.
        // The first match in depth-first order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = view(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** Taps the view showing text once it is on screen. */
    static void tap(View root, String text) {
        // view is called twice, once inside the wait and once to click. Both calls find the same
        // view as long as the tree has not changed in between.
        Backend.waitFor(() -> view(root, text) != null);
        view(root, text).performClick();
    }

    static JsonObject cartLine(int uid, int proid) {
        // Reads st.cart under the store's lock. Returns null when uid has no line for proid.
        synchronized (st) {
            for (JsonObject l : st.cart) if (J.i(l, "userid") == uid && J.i(l, "proid") == proid) return l;
        }
        return null;
    }

    static GoodsDetailActivity loaded(GoodsDetailActivity d, String title) {
        // Waits for title in the top fragment, so the actions that follow work on loaded goods.
        Backend.waitFor(() -> Backend.texts(d.mTopFragment.getView()).contains(title));
        return d;
    }

    /** Add to cart: the picker's default choice, another colour, the count, and the cart badge going up. */
    @Test
    public void addToCartWithChosenPropertyAndCountRaisesTheCartCount() {
        int uid = Backend.signIn("13900080005", "pwd8005");
        GoodsDetailActivity d = loaded(detail(8), "声悦 蓝牙无线耳机");
        d.findViewById(R.id.add_shopping_car).performClick();
        View p = picker().getWindow().getDecorView();
        // Before any tap the picker shows its default choice, white.
        Backend.waitFor(() -> text(p, R.id.goods_title).equals("声悦 蓝牙无线耳机 白色"));
        assertEquals("40", text(p, R.id.stock_count));
        tap(p, "黑色");
        Backend.waitFor(() -> text(p, R.id.goods_title).equals("声悦 蓝牙无线耳机 黑色"));
        // The picker shows the price with one decimal and a full-width sign, unlike "¥199.00" on
        // the detail page.
        assertEquals("￥199.0", text(p, R.id.price));
        p.findViewById(R.id.add).performClick();
        // Two taps on add from the starting count of 1 give 3.
        p.findViewById(R.id.add).performClick();
        assertEquals("3", text(p, R.id.count));
        p.findViewById(R.id.confirm).performClick();
        Backend.waitFor(() -> "添加成功，请前往购物车查看~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, J.i(cartLine(uid, 8), "procount"));
        // The cart line carries the chosen property's SKU number, not the bare "P8" that the
        // no-property case stores.
        assertEquals("P8-23", J.s(cartLine(uid, 8), "prono"));
        // The badge is the second child of the cart button's parent. One line of three units shows
        // "1".
        TextView badge = (TextView) ((ViewGroup) d.findViewById(R.id.tv_shopping_car).getParent()).getChildAt(1);
        assertEquals("1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        d.findViewById(R.id.shopping_car).performClick(); // on to the cart tab, where the order is confirmed
        // The started intent asks for the "car" fragment.
        assertEquals("car", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("fragment_show"));
    }

    /** Stock and count rules of the picker: a sold-out choice, the count's floor and ceiling, nothing added. */
    @Test
    public void pickerRefusesSoldOutChoiceAndKeepsCountWithinStock() {
        int uid = Backend.signIn("13900080007", "pwd8007");
        GoodsDetailActivity d = loaded(detail(4), "云裳 碎花雪纺连衣裙");
        d.findViewById(R.id.add_shopping_car).performClick();
        View p = picker().getWindow().getDecorView();
        Backend.waitFor(() -> text(p, R.id.goods_title).equals("云裳 碎花雪纺连衣裙 红色 S"));
        ListView rows = (ListView) p.findViewById(R.id.property_type_list);
        rows.setSelection(0); // the colours
        tap(p, "蓝色");
        Backend.waitFor(() -> text(p, R.id.goods_title).equals("云裳 碎花雪纺连衣裙 蓝色 S"));
        rows.setSelection(1); // the sizes
        tap(p, "L");
        // Blue in size L has no stock, so a toast appears and the stock shows 0.
        Backend.waitFor(() -> "库存不足请选择其他类别".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", text(p, R.id.stock_count));
        // With stock at 0, add leaves the count at 0, and confirm is refused with the sold-out
        // message.
        p.findViewById(R.id.add).performClick();
        assertEquals("0", text(p, R.id.count));
        p.findViewById(R.id.confirm).performClick();
        assertEquals("该商品已经卖完~", ShadowToast.getTextOfLatestToast());
        // reduce moves a count of 0 up to 1.
        p.findViewById(R.id.reduce).performClick();
        assertEquals("1", text(p, R.id.count));
        // Nothing was added to the cart for goods 4.
        assertEquals(null, cartLine(uid, 4));
    }

    /** A goods without properties: confirm fetches its only SKU first, then adds it. */
    @Test
    public void goodsWithoutPropertiesAddsItsOnlySku() {
        int uid = Backend.signIn("13900080008", "pwd8008");
        GoodsDetailActivity d = loaded(detail(9), "暖居 不锈钢电水壶 1.7L");
        d.findViewById(R.id.add_shopping_car).performClick();
        View p = picker().getWindow().getDecorView();
        // Goods 9 has no properties; the picker shows stock 60 once it has loaded.
        Backend.waitFor(() -> text(p, R.id.stock_count).equals("60"));
        p.findViewById(R.id.confirm).performClick();
        Backend.waitFor(() -> cartLine(uid, 9) != null);
        // No property was chosen, so the line holds the bare SKU number "P9" and a count of 1.
        assertEquals("P9", J.s(cartLine(uid, 9), "prono"));
        assertEquals(1, J.i(cartLine(uid, 9), "procount"));
    }

    @Test
    public void collectThenUncollect() {
        int uid = Backend.signIn("13900080006", "pwd8006");
        GoodsDetailActivity d = loaded(detail(4), "云裳 碎花雪纺连衣裙");
        ImageView star = (ImageView) d.findViewById(R.id.img_collect);
        d.findViewById(R.id.collect).performClick();
        // Both the server's collect list for uid and the star's drawable must change.
        Backend.waitFor(() -> st.goodsCollect.getOrDefault(uid, new ArrayList<>()).contains(4));
        Backend.waitFor(() -> Shadows.shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.collected);
        GoodsDetailActivity again = loaded(detail(4), "云裳 碎花雪纺连衣裙"); // the state is read back on the next visit
        ImageView star2 = (ImageView) again.findViewById(R.id.img_collect);
        Backend.waitFor(() -> Shadows.shadowOf(star2.getDrawable()).getCreatedFromResId() == R.drawable.collected);
        again.findViewById(R.id.collect).performClick();
        // get is used without a default here because the first click already created uid's entry.
        Backend.waitFor(() -> !st.goodsCollect.get(uid).contains(4));
        // Uncollecting switches the star back to collected_normal.
        Backend.waitFor(() -> Shadows.shadowOf(star2.getDrawable()).getCreatedFromResId() == R.drawable.collected_normal);
    }

    @Test
    public void shareOpensTheShareSheet() {
        Backend.signIn("13900080009", "pwd8009");
        GoodsDetailActivity d = loaded(detail(8), "声悦 蓝牙无线耳机");
        d.findViewById(R.id.share_right).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog && sheet.isShowing());
        sheet.findViewById(R.id.ImageView_wechat).performClick();
        // Runs pending main-thread work so the share result toast exists before it is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast()); // the platform's answer: no WeChat client here
    }

    /** Customer service: the chat opens and gets the goods card; its link leads back to the goods. */
    @Test
    public void customerServiceSendsTheGoodsCardToTheChat() {
        Backend.signIn("13900080010", "pwd8010");
        GoodsDetailActivity d = loaded(detail(8), "声悦 蓝牙无线耳机");
        d.findViewById(R.id.server).performClick();
        ClientChatActivity chat = Backend.next(ClientChatActivity.class);
        // The chat screen's list is found by class, since none of its ids is used here.
        ListView rows = find((ViewGroup) chat.getWindow().getDecorView(), ListView.class);
        // The last row's string form is the goods card: the title, a newline, then the price with
        // one decimal.
        Backend.waitFor(() -> rows.getCount() > 0 && String.valueOf(rows.getItemAtPosition(rows.getCount() - 1)).equals("声悦 蓝牙无线耳机\n¥199.0"));
        // Clicking that card starts a new GoodsDetailActivity, which detail() then takes.
        rows.performItemClick(null, rows.getCount() - 1, 0);
        assertEquals(8, detail().getIntent().getIntExtra(GoodsDetailActivity.EXTRA_GOODS_ID, 0));
    }

    static <T extends View> T find(ViewGroup g, Class<T> type) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (type.isInstance(v)) return type.cast(v);
            // The matching subtree is searched twice, and the second search returns the same view
            // as the first.
            if (v instanceof ViewGroup && find((ViewGroup) v, type) != null) return find((ViewGroup) v, type);
        }
        return null;
    }

    /** On a first run the phone-state permission is asked for, and the goods show all the same. */
    @Test
    public void aFirstRunAsksForThePhoneStateAndShowsTheGoods() {
        // Denied before the screen opens, so the detail screen's request is recorded and can be
        // read back.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        GoodsDetailActivity d = loaded(detail(8), "声悦 蓝牙无线耳机");
        assertEquals(Manifest.permission.READ_PHONE_STATE, Shadows.shadowOf(d).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** Signed out, each action of the detail screen leads to the login screen. */
    @Test
    public void signedOutActionsLeadToLogin() {
        // No account is signed in. Each of the five actions starts LoginActivity, which is
        // finished so the next click starts again from the detail screen.
        GoodsDetailActivity d = loaded(detail(8), "声悦 蓝牙无线耳机");
        for (int id : new int[]{R.id.collect, R.id.add_shopping_car, R.id.share_right, R.id.server, R.id.shopping_car}) {
            d.findViewById(id).performClick();
            Backend.next(LoginActivity.class).finish();
        }
    }

    /** A goods the server does not know shows the code's message; without network the no-network panel replaces the goods. */
    @Test
    public void unknownGoodsAndNoNetworkShowTheCodesMessages() {
        // 424242 is an id the server does not have. Even then the goods area stays visible, with
        // only the toast to show the failure.
        GoodsDetailActivity d = detail(424242);
        Backend.waitFor(() -> "参数错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, d.findViewById(R.id.rel_goods).getVisibility());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection. The next detail screen shows
        // no_net_lin, hides rel_goods, and answers actions with a toast instead.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        GoodsDetailActivity off = detail(424242);
        Backend.waitFor(() -> off.findViewById(R.id.no_net_lin).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, off.findViewById(R.id.rel_goods).getVisibility());
        off.findViewById(R.id.share_right).performClick();
        assertEquals("无网络连接，请打开网络", ShadowToast.getTextOfLatestToast());
    }
}
