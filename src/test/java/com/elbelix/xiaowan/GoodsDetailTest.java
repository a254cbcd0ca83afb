package com.elbelix.xiaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.elbelix.xiaowan.activity.GoodsDetailActivity;
import com.elbelix.xiaowan.activity.GoodsSortActivity2;
import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.base.ImageDetailBrowserActivity;
import com.elbelix.xiaowan.fragment.home.TypeFragment;
import com.elbelix.xiaowan.utils.PreferUtils;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.J;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    static Store st;

    @BeforeClass
    public static void server() {
        st = Backend.start().store;
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    @Before
    public void phonePermission() { // granted as the user does when the app asks at login
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** The detail screen the app just opened; its answers arrive after its first frame, as over a real network. */
    static GoodsDetailActivity detail() {
        synchronized (st) {
            return Backend.next(GoodsDetailActivity.class);
        }
    }

    /** The detail of goods proid opened as the goods lists open it. */
    static GoodsDetailActivity detail(int proid) {
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra(GoodsDetailActivity.EXTRA_GOODS_ID, proid).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return detail();
    }

    /** Another buyer's comment on goods proid, as the order comment screen stores it. */
    static void comment(int uid, int proid, int level, String text, String... imgs) {
        synchronized (st) {
            st.comments.add(0, J.o("coid", st.nextId(), "couserid", uid, "coproductid", proid, "cocommentext", text,
                    "coimglist", Arrays.asList(imgs), "cocreatedate", Store.now(), "copraisecount", 0, "showOrder", imgs.length > 0 ? 1 : 0,
                    "copraiseuid", "", "cocommentlevel", level, "opid", 0, "proattr", ""));
        }
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void goodsDetailShowsImagesPriceParamsCommentsBuyersShowAndSimilarGoods() {
        int uid = Backend.signIn("13900080001", "pwd8001");
        int other = J.i(st.newUser("13900080002", Backend.md5("pwd8002"), ""), "uId");
        comment(other, 8, 1, "音质清楚，续航长", "img/c8_1.png");
        comment(other, 8, 3, "左耳有杂音");

        HomeActivity home = GoodsTest.home();
        home.findViewById(R.id.radio_b).performClick();
        TypeFragment types = (TypeFragment) home.mFragments[1];
        Backend.waitFor(() -> types.typeList.getChildCount() > 2);
        types.typeList.getChildAt(2).performClick();
        Backend.waitFor(() -> Backend.texts(types.typeGoodsList).contains("耳机"));
        ((GridView) types.typeGoodsList.getChildAt(1).findViewById(R.id.goods_list)).getChildAt(1).performClick();
        GoodsSortActivity2 list = Backend.next(GoodsSortActivity2.class);
        GridView goods = ((PullToRefreshGridView) list.findViewById(R.id.goods_list)).getRefreshableView();
        Backend.waitFor(() -> goods.getChildCount() == 1);
        goods.getChildAt(0).performClick();
        GoodsDetailActivity d = detail();
        View top = d.mTopFragment.getView();
        Backend.waitFor(() -> Backend.texts(top).contains("暖居 不锈钢电水壶 1.7L"));
        assertTrue(Backend.texts(top).containsAll(Arrays.asList("声悦 蓝牙无线耳机", "¥199.00", "¥299.00", "销售" + st.sold(8) + "件",
                "送20积分", "星曜 X1 全网通手机", "¥1999.00")));
        assertTrue(PreferUtils.getTraceIds(d).endsWith(",8"));
        assertTrue(st.history.stream().anyMatch(h -> J.i(h, "hsuid") == uid && J.i(h, "hsproid") == 8));

        ViewPager slides = find((ViewGroup) d.findViewById(R.id.goods_detail_img_list), ViewPager.class);
        slides.getChildAt(0).performClick();
        ImageDetailBrowserActivity images = Backend.next(ImageDetailBrowserActivity.class);
        assertEquals(2, images.getIntent().getStringArrayExtra(ImageDetailBrowserActivity.EXTRA_IMGS).length);

        d.findViewById(R.id.tab_params).performClick();
        d.findViewById(R.id.param_img).performClick();
        assertTrue(Backend.next(ImageDetailBrowserActivity.class).getIntent().getStringArrayExtra(ImageDetailBrowserActivity.EXTRA_IMGS)[0]
                .endsWith("img/g8_param.png"));
    }

    static <T extends View> T find(ViewGroup g, Class<T> type) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (type.isInstance(v)) return type.cast(v);
            if (v instanceof ViewGroup && find((ViewGroup) v, type) != null) return find((ViewGroup) v, type);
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
        int all = (int) st.comments.stream().filter(c -> J.i(c, "coproductid") == 9).count();
        int shown = (int) st.comments.stream().filter(c -> J.i(c, "coproductid") == 9 && c.getAsJsonArray("coimglist").size() > 0).count();
        Backend.waitFor(() -> Backend.texts(top).contains("全部评论(" + all + ")"));
        assertTrue(Backend.texts(top).contains("全部晒单(" + shown + ")"));

        top.findViewById(R.id.all_comment).performClick();
        View comments = d.findViewById(R.id.comment_lsit);
        Backend.waitFor(() -> Backend.texts(comments).containsAll(Arrays.asList("烧水很快", "声音有点大")));
        assertEquals("评论(" + all + ")", text(d.getWindow().getDecorView(), R.id.tab_comment));
        d.findViewById(R.id.middle_commnet_layout).performClick();
        Backend.waitFor(() -> !Backend.texts(comments).contains("烧水很快"));
        assertTrue(Backend.texts(comments).contains("声音有点大"));

        top.findViewById(R.id.shai_dan).performClick();
        View show = d.findViewById(R.id.show_order_list);
        Backend.waitFor(() -> Backend.texts(show).contains("烧水很快"));
        TextView praise = (TextView) show.findViewById(R.id.zan_btn);
        praise.performClick();
        Backend.waitFor(() -> praise.getText().toString().equals("1"));
        int coid = J.i(st.comments.stream().filter(c -> "烧水很快".equals(J.s(c, "cocommentext"))).findFirst().get(), "coid");
        assertTrue(st.likes("comment:" + coid).contains(uid));
        praise.performClick();
        Backend.waitFor(() -> "不能重复点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", praise.getText().toString());
    }
}
