/*
 * Checks the screens that depend on the device's location: the nearest service points reached from
 * the home title bar, a point's page with its map, phone call and route, the failure and empty
 * cases, and the address fill of the shop application form. The location client reads its position
 * from the xwan.location system property. That property is set before each test and cleared after,
 * as comma-separated latitude, longitude, province, city, district, street, number and full
 * address. Two shops are registered and approved once for the whole class, both at the location's
 * longitude, so their distances depend only on their latitude offsets.
 */
package com.elbelix.xiaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.elbelix.xiaowan.activity.At_Into_Map;
import com.elbelix.xiaowan.activity.At_Location;
import com.elbelix.xiaowan.activity.At_Store_Location;
import com.elbelix.xiaowan.activity.At_Stores_Apply;
import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.RouteActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.J;

/** The nearest service points from the home title bar: the location setting, the list, a point's page, its map and route. */
public class LocationTest extends AppTest {
    /**
     * Common phone prefix of the shop accounts; P + "0101" gives 13900130101, which the call test
     * expects in the dial URI.
     */
    static final String P = "1390013";
    /** Here: Huzhou, Wuxing district (the stand-in location client reads it). */
    static final String HERE = "30.8944,120.0868,浙江省,湖州市,吴兴区,人民路,9号,浙江省湖州市吴兴区人民路9号";

    @BeforeClass
    public static void server() {
        // Runs once for the class, so both shops exist for every test.
        Backend.start();
        // two approved shops of the city, placed on the map by the back office: 500 m and 2.5 km north
        shop(P + "0101", "近邻便利店", 30.8944 + 0.0045);
        shop(P + "0102", "远方超市", 30.8944 + 0.0225);
    }

    static void shop(String phone, String name, double lat) {
        // Creates the owner's account and files a community application for it in state 3, with
        // every image PartnerTest.SHOP_IMGS names. It then approves the application and pins the
        // shop on the map at the location's longitude. businessScope is the name plus a fixed
        // suffix, which the point's page later shows.
        int uid = Backend.start().store.newUser(phone, Backend.md5("abc123"), "").get("uId").getAsInt();
        JsonObject a = J.o("_state", 3, "refuseReason", "", "serverName", name, "phone", phone, "serverProvince", "浙江省",
                "serverCity", "湖州市", "serverArea", "吴兴区", "serverStreet", "人民路", "businessScope", name + "的日用百货");
        for (String img : PartnerTest.SHOP_IMGS)
            a.addProperty(img, "upload/" + img + ".png");
        // Applications are keyed by kind and user id; decide is then called with the same kind and
        // id.
        Backend.server.store.applications.put("community:" + uid, a);
        Backend.server.store.decide("community", uid, true, "");
        Backend.server.store.pinShop(uid, 120.0868, lat);
    }

    @Before
    public void setUp() {
        // Set before each test because tearDown clears it and some tests clear or replace it.
        System.setProperty("xwan.location", HERE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    @After
    public void tearDown() {
        // Cleared so that the property does not carry over into later test classes in the same
        // JVM.
        System.clearProperty("xwan.location");
    }

    /** Home, once the stand-in client has answered; its title bar's left button opens the nearest service points. */
    static At_Location nearby() {
        // Reset first so the wait below only sees a toast from this start.
        ShadowToast.reset();
        // Home is started directly, with the fragment_show extra set to launch, rather than
        // through the launch screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HomeActivity.class).putExtra("fragment_show", "launch")).setup().get();
        // The wait ends either when the located city has been saved in the app's preferences or,
        // on failure, when a toast appears.
        Backend.waitFor(() -> !XiaoWanApp.pf.getString("city", "").equals("") || ShadowToast.getTextOfLatestToast() != null);
        return PartnerTest.clickTo(At_Location.class, home.mFragments[0].getView().findViewById(R.id.lin_message));
    }

    static ListView list(At_Location a) {
        return ((com.handmark.pulltorefresh.library.PullToRefreshListView) a.findViewById(R.id.lv_near)).getRefreshableView();
    }

    /** The row of the point named name (as the list shows it). */
    static View row(ListView list, String name) {
        // Builds each row fresh from the adapter and matches on any text in it; an unknown name
        // fails the test with that name in the message.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            if (Backend.texts(v).contains(name)) return v;
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * The points are listed nearest first: the shop 0.0045 degrees north shows 500m and the one
     * 0.0225 degrees north shows 2.5km.
     */
    @Test
    public void homeShowsTheNearestServicePointsWithTheirDistances() {
        At_Location points = nearby();
        // More items than the headers plus one, so that the two rows read below exist.
        Backend.waitFor(() -> list(points).getAdapter().getCount() > list(points).getHeaderViewsCount() + 1);
        ListView list = list(points);
        int first = list.getHeaderViewsCount();
        assertEquals(Arrays.asList("近邻便利店", "浙江省湖州市吴兴区人民路", "500m"), Backend.texts(list.getAdapter().getView(first, null, list)));
        assertEquals(Arrays.asList("远方超市", "浙江省湖州市吴兴区人民路", "2.5km"), Backend.texts(list.getAdapter().getView(first + 1, null, list)));
    }

    @Test
    public void aPointShowsItsPageItsMapACallAndTheRoute() {
        At_Location points = nearby();
        Backend.waitFor(() -> list(points).getAdapter().getCount() > list(points).getHeaderViewsCount() + 1);
        At_Store_Location page = PartnerTest.clickTo(At_Store_Location.class, row(list(points), "近邻便利店"));
        // store_type shows the businessScope set in shop().
        assertEquals("距离500m", PartnerTest.text(page, R.id.distance));
        assertEquals("近邻便利店的日用百货", PartnerTest.text(page, R.id.store_type));

        At_Into_Map map = PartnerTest.clickTo(At_Into_Map.class, page.findViewById(R.id.lin_lcation));
        assertEquals("近邻便利店", PartnerTest.text(map, R.id.store_name));
        assertEquals("浙江省湖州市吴兴区人民路", PartnerTest.text(map, R.id.adress));
        map.findViewById(R.id.lin_call_phone).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the point's phone number, 13900130101.
        assertEquals("tel:" + P + "0101", dial.getDataString());

        RouteActivity route = PartnerTest.clickTo(RouteActivity.class, map.findViewById(R.id.lin_to_map));
        // Each route result arrives asynchronously, so the line is polled until it has text.
        Backend.waitFor(() -> PartnerTest.text(route, R.id.secondline).length() > 0);
        assertEquals("500米  约1分钟", PartnerTest.text(route, R.id.secondline));
        // Switching to walking recomputes the same 500 m route with a longer time.
        route.findViewById(R.id.route_walk).performClick();
        Backend.waitFor(() -> PartnerTest.text(route, R.id.secondline).length() > 0);
        assertEquals("500米  约6分钟", PartnerTest.text(route, R.id.secondline));
    }

    @Test
    public void withoutALocationThePointsScreenOffersToLocateAgain() {
        // Cleared before the start, so the location client has no position and the points screen
        // asks whether to locate again; accepting leads to the failure toast.
        System.clearProperty("xwan.location");
        nearby();
        AlertDialog again = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("定位失败，是否继续定位", PartnerTest.message(again));
        assertEquals("定位失败: 缺少定位权限", PartnerTest.toastAfter(again.getButton(AlertDialog.BUTTON_POSITIVE)).trim());
    }

    @Test
    public void aCityWithoutPointsSaysSo() {
        // A position in another city; both shops were registered in 湖州市, so none is nearby.
        System.setProperty("xwan.location", "29.8683,121.5440,浙江省,宁波市,海曙区,中山路,1号,浙江省宁波市海曙区中山路1号");
        At_Location points = nearby();
        Backend.waitFor(() -> PartnerTest.text(points, R.id.txt).equals("您的附近暂无服务点"));
    }

    @Test
    public void theShopFormTakesItsAddressFromTheLocation() {
        // The form is started directly as a new application: status 0, type apply and an empty
        // obj.
        At_Stores_Apply form = Robolectric.buildActivity(At_Stores_Apply.class, new Intent(RuntimeEnvironment.getApplication(),
                At_Stores_Apply.class).putExtra("status", "0").putExtra("type", "apply").putExtra("obj", "")).setup().get();
        form.findViewById(R.id.location_red).performClick();
        Backend.waitFor(() -> PartnerTest.text(form, R.id.tv_province).length() > 0);
        // The form joins the province, city and district with spaces, and the street and number
        // without one: 人民路 and 9号 give 人民路9号.
        assertEquals("浙江省 湖州市 吴兴区", PartnerTest.text(form, R.id.tv_province));
        assertEquals("人民路9号", PartnerTest.text(form, R.id.ed_server_province));
    }
}
