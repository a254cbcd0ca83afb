/*
 * Checks the home tab, the subjects tab, plate pages, the version update and network failures. The
 * app is started from LaunchActivity, and the tests read what the home list and its adapters
 * render. recommendations finds the home list row whose item is a RecResult and inflates it to
 * reach its goods grid. recommended reads the titles from that grid, which title compares with the
 * server's goods. opened takes the next started intent and checks its target class, so clicks and
 * opened calls must pair up in order. Tests that change the server's version or its down flag
 * restore them in finally blocks.
 */
package com.elbelix.xiaowan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.elbelix.xiaowan.activity.EditRecActivity;
import com.elbelix.xiaowan.activity.GoodsDetailActivity;
import com.elbelix.xiaowan.activity.GoodsSortActivity2;
import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.KeyWordSearchActivity;
import com.elbelix.xiaowan.activity.LaunchActivity;
import com.elbelix.xiaowan.activity.ReceiveDiscountActivity;
import com.elbelix.xiaowan.activity.SubjectDeatailActivity;
import com.elbelix.xiaowan.activity.WebActivity;
import com.elbelix.xiaowan.adapter.home.HomeFragmentAdapter;
import com.elbelix.xiaowan.fragment.home.HomePageFragment;
import com.elbelix.xiaowan.tools.UpdateService;
import com.elbelix.xiaowan.vo.home.RecResult;
import com.elbelix.xiaowan.vo.home.bean.HomeShort;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.J;
import stubserver.Store;

public class HomeTest extends AppTest {

    /** The user allowed the permissions the app asks for. */
    @Before
    public void permissions() {
        // Granting all five permissions before every test keeps the permission request path out of
        // these tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The app as it starts: the launch screen leads on to HomeActivity. */
    private static HomeActivity home() {
        // setup() starts the launch screen; idling the main looper for a second runs its delayed
        // move on to HomeActivity.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return Backend.next(HomeActivity.class);
    }

    private static HomePageFragment page(HomeActivity home) {
        // Index 0 is the home page; the other tests here and in GoodsDetailTest use index 1 for
        // the category tab and index 2 for the subjects tab.
        return (HomePageFragment) home.mFragments[0];
    }

    /** The grid of daily recommendations in the home list. */
    private static GridView recommendations(HomePageFragment page) {
        // The adapter's items are searched, not the visible children, so the recommendation row is
        // found even when off screen. It is inflated afresh with getView(i, null, list).
        ListView list = page.mListView.getRefreshableView();
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++)
            if (a.getItem(i) instanceof RecResult)
                return (GridView) a.getView(i, null, list).findViewById(R.id.recomment_goods_list);
        // null until the recommendations have arrived; recommended then returns an empty list.
        return null;
    }

    private static List<String> recommended(HomePageFragment page) {
        List<String> titles = new ArrayList<>();
        GridView grid = recommendations(page);
        for (int i = 0; grid != null && i < grid.getAdapter().getCount(); i++)
            titles.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.describe1)).getText().toString());
        return titles;
    }

    private static String title(int proid) {
        return J.s(Backend.server.store.goods(proid), "title");
    }

    private static Intent opened(Class<?> type) {
        // Each call takes one started intent. If nothing was started, the intent is null and the
        // class check throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeTabShowsTheStandInsContentAndAPullReloadsIt() {
        int uid = Backend.signIn("13900060001", "home01");
        HomePageFragment page = page(home());
        // This user's default recommendations are five goods: 1, 4, 7, 10 and 12, in that order.
        Backend.waitFor(() -> recommended(page).size() == 5);
        assertEquals(Arrays.asList(title(1), title(4), title(7), title(10), title(12)), recommended(page));
        List<String> texts = Backend.texts(page.getView());
        assertTrue(texts.containsAll(Arrays.asList("积分", "领券中心", "视频", "专题", "亲友")));
        assertTrue(texts.containsAll(Arrays.asList("日版", "每日精选活动", "女装", "男装", "数码", "母婴")));
        SliderLayout slider = (SliderLayout) page.getView().findViewById(R.id.slider);
        // The three banners are visited by position, and each must load ad_banner1 to ad_banner3
        // in turn.
        for (int i = 0; i < 3; i++) {
            slider.setCurrentPosition(i, false);
            assertTrue(slider.getCurrentSlider().getUrl().endsWith("/img/ad_banner" + (i + 1) + ".png"));
        }

        Store store = Backend.server.store;
        // uid's recommendations are replaced under the store's lock, so only a reload from the
        // server can show the single goods 3.
        synchronized (store) {
            store.recommends.put(uid, new ArrayList<>(Arrays.asList(3)));
        }
        Backend.pullDown(page.mListView);
        Backend.waitFor(() -> recommended(page).size() == 1);
        assertEquals(Arrays.asList(title(3)), recommended(page));
    }

    @Test
    public void homeTabItemsOpenTheirTargets() {
        Backend.signIn("13900060002", "home02");
        HomeActivity home = home();
        HomePageFragment page = page(home);
        View v = page.getView();
        // Both the recommendations and the plate title must be loaded before anything is clicked.
        Backend.waitFor(() -> recommended(page).size() == 5 && "日版".equals(((TextView) v.findViewById(R.id.day_title)).getText().toString()));

        SliderLayout slider = (SliderLayout) v.findViewById(R.id.slider);
        // The first banner leads to goods 7 and the second to category 21.
        slider.setCurrentPosition(0, false);
        slider.getCurrentSlider().getView().performClick();
        assertEquals(7, opened(GoodsDetailActivity.class).getIntExtra("extra_goods_id", 0));
        slider.setCurrentPosition(1, false);
        slider.getCurrentSlider().getView().performClick();
        assertEquals(21, opened(GoodsSortActivity2.class).getIntExtra("extra_type_id", 0));
        v.findViewById(R.id.female_img).performClick();
        assertEquals(4, opened(GoodsDetailActivity.class).getIntExtra("extra_goods_id", 0));
        v.findViewById(R.id.female_img2).performClick();
        assertEquals(21, opened(GoodsSortActivity2.class).getIntExtra("extra_type_id", 0));
        GridView grid = recommendations(page);
        // The cell at position 1, the second recommendation, is goods 4.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertEquals(4, opened(GoodsDetailActivity.class).getIntExtra("extra_goods_id", 0));
        v.findViewById(R.id.key_words_editor).performClick();
        opened(KeyWordSearchActivity.class);
        v.findViewById(R.id.lay_center).performClick();
        opened(ReceiveDiscountActivity.class);
        v.findViewById(R.id.lay_special_project).performClick();
        // The subject entry switches HomeActivity to its third fragment instead of starting a
        // screen.
        Backend.waitFor(() -> home.mFragments[2].isVisible());

        TextView edit = (TextView) v.findViewById(R.id.left_text);
        assertEquals(View.VISIBLE, edit.getVisibility());
        // left_text must be visible before it switches on edit mode.
        edit.performClick(); // edit mode: a recommendation opens the editor
        // The grid is looked up again because recommendations inflates a new row view on each
        // call.
        GridView editing = recommendations(page);
        editing.performItemClick(editing.getAdapter().getView(1, null, editing), 1, 1);
        opened(EditRecActivity.class);
    }

    @Test
    public void aHomeListRowOfAnotherKindGetsAnEmptyRow() {
        // A HomeShort item still gets a view from getView, even with a null parent.
        HomeFragmentAdapter adapter = new HomeFragmentAdapter(RuntimeEnvironment.getApplication());
        adapter.addData(new HomeShort());
        assertNotNull(adapter.getView(0, null, null));
    }

    @Test
    public void aPlatesPageOpensInTheWebScreen() {
        HomePageFragment page = page(home());
        View v = page.getView();
        Backend.waitFor(() -> "日版".equals(((TextView) v.findViewById(R.id.day_title)).getText().toString()));

        // day_img opens a WebActivity on a fixed page. day_img3's page address comes from the
        // server first, hence the wait below for any loaded URL.
        v.findViewById(R.id.day_img).performClick();
        WebActivity web = Backend.next(WebActivity.class);
        assertTrue(Backend.texts(web.getWindow().getDecorView()).contains("限时秒杀"));
        WebView view = (WebView) web.findViewById(R.id.webview);
        assertEquals(Backend.server.baseUrl() + "/page/seckill.html", shadowOf(view).getLastLoadedUrl());

        // an activity's page: the stand-in gives its address first
        v.findViewById(R.id.day_img3).performClick();
        WebActivity activityPage = Backend.next(WebActivity.class);
        WebView view2 = (WebView) activityPage.findViewById(R.id.webview);
        Backend.waitFor(() -> shadowOf(view2).getLastLoadedUrl() != null);
        assertEquals(Backend.server.baseUrl() + "/page/discount.html?activityId=3", shadowOf(view2).getLastLoadedUrl());
    }

    @Test
    public void subjectsTabListsSubjectsAndOneOpensWithItsGoods() {
        HomeActivity home = home();
        StartTest.tabButtons(home);
        home.findViewById(R.id.radio_c).performClick();
        View tab = home.mFragments[2].getView();
        ListView list = ((PullToRefreshListView) tab.findViewById(R.id.suject_list)).getRefreshableView();
        Backend.waitFor(() -> list.getAdapter().getCount() == 3);
        assertTrue(Backend.texts(tab).containsAll(Arrays.asList("秋日零食清单", "12", "通勤穿搭指南")));

        // Item positions count any header views, so the first subject sits at
        // getHeaderViewsCount().
        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(first), first, first);
        SubjectDeatailActivity detail = Backend.next(SubjectDeatailActivity.class);
        View screen = detail.getWindow().getDecorView();
        ListView goods = ((PullToRefreshListView) detail.findViewById(R.id.suject_detail_list)).getRefreshableView();
        // The detail list holds its header views plus three goods.
        Backend.waitFor(() -> goods.getAdapter().getCount() == goods.getHeaderViewsCount() + 3);
        assertTrue(Backend.texts(screen).containsAll(Arrays.asList("追剧必备的健康零食", "每日一包坚果", "¥69.90")));
        screen.findViewById(R.id.goods_detail).performClick();
        assertEquals(1, opened(GoodsDetailActivity.class).getIntExtra("extra_goods_id", 0));
    }

    @Test
    public void aNewerVersionOnTheStandInIsOfferedAndDownloaded() throws Exception {
        HomePageFragment page = page(home());
        Backend.waitFor(() -> recommended(page).size() == 5);
        // No dialog appears while the server's versionCode matches the app's.
        assertNull(ShadowDialog.getLatestDialog()); // the stand-in's version is the app's own

        Store store = Backend.server.store;
        JsonObject version = store.cat.getAsJsonObject("appVersion");
        // The server's version is raised to code 2, name "1.1", under the store's lock, so the
        // next launch offers an update from "1.0".
        synchronized (store) {
            version.addProperty("versionCode", 2);
            version.addProperty("versionName", "1.1");
        }
        try {
            home();
            Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(Backend.texts(dialog.getWindow().getDecorView()).containsAll(Arrays.asList("版本更新", "1.0", "->1.1", "立即更新")));
            dialog.findViewById(R.id.ok).performClick();
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
            // Robolectric only records startService, so the service is built and started by hand
            // with the recorded intent.
            Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);

            Intent[] install = new Intent[1];
            // Polls until an activity start appears. The one-element array lets the lambda keep
            // the intent it found.
            Backend.waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The file handed to the installer must hold exactly the bytes the server keeps under
            // "xiaowan-1.0.apk".
            assertArrayEquals(store.uploads.get("xiaowan-1.0.apk"), Files.readAllBytes(Paths.get(install[0].getData().getPath())));
        } finally {
            // Restored in finally so that later launches see the app's own version again and show
            // no update dialog.
            synchronized (store) {
                version.addProperty("versionCode", 1);
                version.addProperty("versionName", "1.0");
            }
        }
    }

    @Test
    public void withoutNetworkHomeShowsItsNoNetworkBarAndMessage() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // No active network on the device, and the server is down as well, so no data can reach
        // the home screen.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Backend.server.down = true;
        try {
            HomeActivity home = home();
            Backend.waitFor(() -> home.tv_no_net.getVisibility() == View.VISIBLE);
            assertTrue(ShadowToast.showedToast("无网络连接，请打开网络"));
            page(home).getView().findViewById(R.id.lay_center).performClick();
            assertEquals("无网络连接，请打开网络", ShadowToast.getTextOfLatestToast());
            // Tapping the no-network bar opens the system settings.
            home.tv_no_net.performClick();
            assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        } finally {
            Backend.server.down = false;
        }
    }

    @Test
    public void aServerThatIsDownGetsTheCodesMessage() {
        HomeActivity home = home();
        Backend.waitFor(() -> "日版".equals(((TextView) page(home).getView().findViewById(R.id.day_title)).getText().toString()));
        // Taken down only after the home page has loaded, so just the subjects request fails. The
        // device still reports a network, so the no-network bar stays hidden and the server-error
        // toast shows instead.
        Backend.server.down = true;
        try {
            home.findViewById(R.id.radio_c).performClick();
            Backend.waitFor(() -> ShadowToast.showedToast("服务器异常"));
            assertEquals(View.GONE, home.tv_no_net.getVisibility());
        } finally {
            Backend.server.down = false;
        }
    }
}
