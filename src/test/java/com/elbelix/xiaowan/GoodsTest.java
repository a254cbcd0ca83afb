/*
 * Tests the goods browsing paths of the app: the categories tab, a type's goods list with its
 * sorting, filter drawer and paging, and keyword search with its hot words. home() starts the app
 * from LaunchActivity, and GoodsDetailTest calls it too. titles() strips the brand word so
 * expectations do not depend on it. pullUp() feeds real touch events to the pull-to-refresh view
 * to load the next page. Expected figures such as sold counts come from the stub server's store,
 * and one test adds goods of its own to it.
 */
package com.elbelix.xiaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.elbelix.xiaowan.activity.GoodsDetailActivity;
import com.elbelix.xiaowan.activity.GoodsSortActivity2;
import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.KeyWordSearchActivity;
import com.elbelix.xiaowan.activity.LaunchActivity;
import com.elbelix.xiaowan.fragment.home.TypeFragment;
import com.elbelix.xiaowan.vo.bean.GoodsInfo;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.J;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GoodsTest extends AppTest {


    /** The program's start: the launch screen, then home. */
    static HomeActivity home() {
        // setup() runs create, start and resume. Idling the main looper for one second runs the
        // launch screen's posted work, after which HomeActivity is expected to have started.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return Backend.next(HomeActivity.class);
    }

    @Test
    public void categoriesTabShowsTypesOfTheChosenCategoryAndOpensItsGoods() {
        HomeActivity home = home();
        home.findViewById(R.id.radio_b).performClick();
        TypeFragment types = (TypeFragment) home.mFragments[1];
        // Waits on both lists: more than one entry in the type goods list and at least one
        // category row.
        Backend.waitFor(() -> types.typeGoodsList.getAdapter().getCount() > 1 && types.typeList.getChildCount() > 0);
        assertEquals("食品生鲜", Backend.texts(types.typeList).get(0));
        assertTrue(Backend.texts(types.typeGoodsList).containsAll(Arrays.asList("休闲零食", "坚果炒货", "饼干糕点")));

        // type_header_img is found anywhere in the home activity's tree and must open goods 1.
        home.findViewById(R.id.type_header_img).performClick(); // the banner of the first category leads to its goods
        assertEquals(1, GoodsDetailTest.detail().getIntent().getIntExtra(GoodsDetailActivity.EXTRA_GOODS_ID, 0));

        types.typeList.getChildAt(1).performClick();
        Backend.waitFor(() -> Backend.texts(types.typeGoodsList).contains("女装"));
        assertTrue(Backend.texts(types.typeGoodsList).contains("连衣裙"));
        // Child 1 of the type goods list holds the grid whose first goods type is opened.
        GridView grid = (GridView) types.typeGoodsList.getChildAt(1).findViewById(R.id.goods_list);
        grid.getChildAt(0).performClick();
        GoodsSortActivity2 list = Backend.next(GoodsSortActivity2.class);
        AbsListView goods = ((PullToRefreshGridView) list.findViewById(R.id.goods_list)).getRefreshableView();
        Backend.waitFor(() -> goods.getChildCount() > 0);
        // Each list cell shows title, price and sold count; the sold count is read from the store.
        assertEquals(Arrays.asList("云裳 碎花雪纺连衣裙", "¥159.00", "已售" + Backend.server.store.sold(4)), Backend.texts(goods));
    }

    /** A type's goods list from the categories tab: price low to high, then high to low; a goods opens its detail. */
    @Test
    public void goodsListSortsByPriceAndOpensTheDetail() {
        HomeActivity home = home();
        home.findViewById(R.id.radio_b).performClick();
        TypeFragment types = (TypeFragment) home.mFragments[1];
        Backend.waitFor(() -> Backend.texts(types.typeGoodsList).contains("坚果炒货"));
        ((GridView) types.typeGoodsList.getChildAt(1).findViewById(R.id.goods_list)).getChildAt(0).performClick();
        GoodsSortActivity2 list = Backend.next(GoodsSortActivity2.class);
        GridView goods = ((PullToRefreshGridView) list.findViewById(R.id.goods_list)).getRefreshableView();
        Backend.waitFor(() -> goods.getCount() == 2);

        // The first tap on price sorts from low to high, and price_sign becomes visible.
        list.findViewById(R.id.price).performClick();
        Backend.waitFor(() -> titles(goods).equals(Arrays.asList("奶油夏威夷果 500g", "每日坚果混合装")));
        assertEquals(View.VISIBLE, list.findViewById(R.id.price_sign).getVisibility());
        // A second tap reverses the order.
        list.findViewById(R.id.price).performClick();
        Backend.waitFor(() -> titles(goods).equals(Arrays.asList("每日坚果混合装", "奶油夏威夷果 500g")));

        // Waits for both cells to be laid out after the re-sort before their tops are compared.
        Backend.waitFor(() -> goods.getChildCount() == 2);
        assertEquals(goods.getChildAt(0).getTop(), goods.getChildAt(1).getTop()); // two goods side by side
        goods.getChildAt(1).performClick();
        // In descending order the second cell is goods 12.
        assertEquals(12, GoodsDetailTest.detail().getIntent().getIntExtra(GoodsDetailActivity.EXTRA_GOODS_ID, 0));
    }

    /** Titles of the list's goods in order, without the brand word the catalogue puts first. */
    static List<String> titles(AbsListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Cuts everything up to and including the first space; for example "X 样品7" gives
            // "样品7". A title with no space is kept whole, because indexOf returns -1 and
            // substring(0) is the full title.
            String t = ((GoodsInfo) list.getItemAtPosition(i)).protitle;
            out.add(t.substring(t.indexOf(' ') + 1));
        }
        return out;
    }

    /** The user scrolls to the end of the list and drags it up past the footer. */
    static void pullUp(PullToRefreshBase<? extends AbsListView> v) {
        AbsListView list = v.getRefreshableView();
        // setSelection may not lay out at once, hence the wait until the last item is visible.
        list.setSelection(list.getCount() - 1);
        Backend.waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
        // Scrolls half a list height per poll until the last child's bottom is inside the list, so
        // the list is really at its end.
        Backend.waitFor(() -> {
            list.scrollListBy(list.getHeight() / 2);
            return list.getChildAt(list.getChildCount() - 1).getBottom() <= list.getHeight();
        });
        long t = SystemClock.uptimeMillis();
        // The gesture starts 10px above the view's bottom, moves 400px up in two steps of 200 at
        // 10 ms apart, then lifts at the top.
        float x = v.getWidth() / 2f, y = v.getHeight() - 10f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 200, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    /**
     * The list's parameters: sales (sortWords 1), popularity (0, ties in catalogue order), the filter drawer's brands and
     * price range, and the next page on pull up. Goods of a type made for this test, 12 so that they fill two pages.
     */
    @Test
    public void goodsListSortFilterAndPagingParameters() {
        // Odd i get brand 2 and even i brand 1, with price 10+i. Sold is (i*5)%12, so i=7 gives
        // 35%12=11, the highest value, and i=12 gives 0.
        for (int i = 1; i <= 12; i++)
            Backend.server.store.addGoods(J.o("proid", 9900 + i, "title", "X 样品" + i, "type", 99, "brand", i % 2 + 1,
                    "price", 10 + i, "sold", (i * 5) % 12, "stock", 5, "imgs", Arrays.asList("img/s" + i + ".png")));
        GoodsSortActivity2 list = Robolectric.buildActivity(GoodsSortActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsSortActivity2.class).putExtra("extra_type_id", 99)).setup().get();
        PullToRefreshGridView pull = (PullToRefreshGridView) list.findViewById(R.id.goods_list);
        GridView goods = pull.getRefreshableView();
        // The first page holds 10 of the 12 goods, so the pull-up must bring the other 2.
        Backend.waitFor(() -> goods.getCount() == 10);
        assertEquals("样品1", titles(goods).get(0));
        pullUp(pull);
        Backend.waitFor(() -> goods.getCount() == 12);
        // Child 2 of the pull-to-refresh view is taken as the footer, which is INVISIBLE once no
        // more pages remain.
        assertEquals(View.INVISIBLE, pull.getChildAt(2).getVisibility()); // the last page: no "pull up for more"

        list.findViewById(R.id.sell).performClick();
        // Sorting by sales puts 样品7 first, with sold 11.
        Backend.waitFor(() -> titles(goods).get(0).equals("样品7"));
        list.findViewById(R.id.popular).performClick();
        // Sorting by popularity puts 样品1 first again.
        Backend.waitFor(() -> titles(goods).get(0).equals("样品1"));

        list.findViewById(R.id.right_img).performClick(); // the filter drawer: brands of the type, a price range
        ListView filters = (ListView) list.findViewById(R.id.list);
        View menu = (View) filters.getParent();
        Backend.waitFor(() -> Backend.texts(filters).containsAll(Arrays.asList("松林记", "麦香坊")));
        GridView brands = (GridView) filters.getChildAt(0).findViewById(R.id.filter_type_item_list);
        // The second brand chip is brand 2, the brand the odd i get from i % 2 + 1.
        brands.getChildAt(1).findViewById(R.id.type).performClick();
        ((EditText) menu.findViewById(R.id.cet_min_price)).setText("15");
        ((EditText) menu.findViewById(R.id.cet_max_price)).setText("20");
        menu.findViewById(R.id.right_text).performClick();
        // The drawer's closing runs on the main looper, which must be idled before the list is
        // checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the drawer slides shut
        // The price range 15 to 20 keeps i from 5 to 10, and brand 2 keeps the odd ones: 5, 7 and
        // 9, in that order.
        Backend.waitFor(() -> titles(goods).equals(Arrays.asList("样品5", "样品7", "样品9")));

        list.findViewById(R.id.right_img).performClick();
        // The drawer must be open and its clear button shown before it is clicked.
        Backend.waitFor(() -> list.findViewById(R.id.clear_btn).isShown());
        menu.findViewById(R.id.clear_btn).performClick();
        menu.findViewById(R.id.right_text).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // With brand and price cleared and applied, the list is back to a first page of 10.
        Backend.waitFor(() -> goods.getCount() == 10);
    }

    /** Keyword search from the categories tab's search bar: the hot words (the first as the hint), a tag's results, typed words. */
    @Test
    public void keywordSearchShowsHotWordsAndFindsGoods() {
        HomeActivity home = home();
        home.findViewById(R.id.radio_b).performClick();
        home.mFragments[1].getView().findViewById(R.id.key_words_editor).performClick();
        KeyWordSearchActivity search = Backend.next(KeyWordSearchActivity.class);
        EditText words = (EditText) search.findViewById(R.id.key_word_editor_text);
        View tags = search.findViewById(R.id.key_word_layout);
        // Five hot words arrive as tags. The hint word checked next is not one of them.
        Backend.waitFor(() -> Backend.texts(tags).size() == 5);
        assertEquals("坚果", words.getHint().toString());
        assertEquals(Arrays.asList("连衣裙", "手机", "奶粉", "T恤", "积木"), Backend.texts(tags));
        GridView goods = ((PullToRefreshGridView) search.findViewById(R.id.goods_list)).getRefreshableView();

        // Tapping a tag copies it into the editor and runs the search.
        GoodsDetailTest.view(tags, "手机").performClick();
        assertEquals("手机", words.getText().toString());
        Backend.waitFor(() -> titles(goods).equals(Arrays.asList("X1 全网通手机", "蓝牙无线耳机")));
        words.setText("坚果");
        // onEditorAction with IME_ACTION_SEARCH runs the same handling as the keyboard's search
        // key.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.waitFor(() -> titles(goods).equals(Arrays.asList("每日坚果混合装", "奶油夏威夷果 500g")));
    }

    /** The search's own handling: no result shows its message, empty words search everything page by page, 取消 clears. */
    @Test
    public void searchWithoutResultsWithEmptyWordsAndCancel() {
        // Built directly, without going through home, so only the search screen's own handling is
        // tested.
        KeyWordSearchActivity search = Robolectric.buildActivity(KeyWordSearchActivity.class).setup().get();
        EditText words = (EditText) search.findViewById(R.id.key_word_editor_text);
        PullToRefreshGridView pull = (PullToRefreshGridView) search.findViewById(R.id.goods_list);
        GridView goods = pull.getRefreshableView();
        words.setText("潜水艇");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.waitFor(() -> "未搜索到相关商品".equals(ShadowToast.getTextOfLatestToast()));
        // A word with no match leaves the grid empty and shows a toast.
        assertEquals(0, goods.getCount());

        // Empty words search all goods, 10 per page. One pull-up must bring more than 10.
        words.setText("");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.waitFor(() -> goods.getCount() == 10);
        pullUp(pull);
        Backend.waitFor(() -> goods.getCount() > 10);

        search.findViewById(R.id.right_text).performClick(); // 取消
        // Cancel empties the grid and shows empty_view in its place.
        assertEquals(0, goods.getCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_view).getVisibility());
    }
}
