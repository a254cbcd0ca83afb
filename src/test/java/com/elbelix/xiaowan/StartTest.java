/*
 * Checks the launch path. A first run goes through the four-page guide, then the launch screen,
 * then the home screen; a later run goes straight to the launch screen; and on home, two back
 * presses leave the app. Each step takes the next started activity from Backend.next. The launch
 * screen hands over to home only after the main looper has run a second of delayed work.
 */
package com.elbelix.xiaowan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.elbelix.xiaowan.activity.At_Judge;
import com.elbelix.xiaowan.activity.HomeActivity;
import com.elbelix.xiaowan.activity.LaunchActivity;
import com.elbelix.xiaowan.activity.Splash;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


public class StartTest extends AppTest {

    @Test
    public void firstRunShowsTheGuideThenHomeWithItsTabs() {
        Robolectric.buildActivity(At_Judge.class).setup();
        Splash splash = Backend.next(Splash.class);
        ViewPager pager = (ViewPager) splash.findViewById(R.id.welcome_vapger);
        // Four guide pages; clicking the last one ends the guide.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        ((View) pager.getAdapter().instantiateItem(pager, 3)).performClick();

        Backend.next(LaunchActivity.class);
        // The launch screen moves on after a delay, so one second of main-looper time runs before
        // home is expected.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        HomeActivity home = Backend.next(HomeActivity.class);
        assertEquals(5, home.mFragments.length);
        tabButtons(home);
        home.findViewById(R.id.radio_b).performClick();
        // A tab click shows its fragment and hides the others rather than replacing them.
        Backend.waitFor(() -> home.mFragments[1].isVisible());
        assertTrue(home.mFragments[0].isHidden());
    }

    /** The stand-in's tab buttons have come (the app keeps them in home_main.txt); their answer shows the launch's tab again. */
    static void tabButtons(HomeActivity home) {
        Backend.waitFor(() -> home.getFileStreamPath("home_main.txt").exists());
    }

    @Test
    public void backTwiceOnHomeLeavesTheApp() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        HomeActivity home = Backend.next(HomeActivity.class);
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only warns; the second one finishes home.
        assertEquals("再按一次退出程序！", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void laterStartGoesStraightToTheLaunchScreen() {
        // Setting FIRST to false makes At_Judge skip the guide; commit writes it before the
        // activity is built.
        XiaoWanApp.configPreference.edit().putBoolean("FIRST", false).commit();
        Robolectric.buildActivity(At_Judge.class).setup();
        Backend.next(LaunchActivity.class);
    }
}
