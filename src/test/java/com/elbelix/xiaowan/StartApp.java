/*
 * Boots the app from its launcher activity against the server from Backend.start and follows every
 * activity each screen starts. It builds each one with the intent it was started with, lets the
 * looper settle, and prints the screen's texts. On the guide screen it pages to the end and taps
 * the last page. Once the home screen is reached it clicks each of the five tabs and prints the
 * screen plus any activity a tab starts. It asserts nothing, so it serves as a printed trace of
 * the start-up path.
 */
package com.elbelix.xiaowan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elbelix.xiaowan.activity.At_Judge;
import com.elbelix.xiaowan.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.TimeUnit;

/**
 * The program's start (mvn -q -Pstart test): boots the app from its launcher against the backend stand-in, lets the
 * launch screens run their course and prints each screen it reaches with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        System.out.println("backend stand-in: " + Backend.start().baseUrl());
        Activity screen = Robolectric.buildActivity(At_Judge.class).setup().get();
        print(screen);
        Intent intent;
        while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Builds the next screen from the started intent's class name and passes it that same
            // intent, as Android would.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            print(screen);
            ViewPager guide = (ViewPager) screen.findViewById(R.id.welcome_vapger);
            if (guide != null) { // the guide pages: go through them and tap the last one, as a user does
                // The pages are set one after another, as a user swipes, before the last page is
                // clicked.
                for (int i = 0; i < guide.getAdapter().getCount(); i++) guide.setCurrentItem(i);
                ((View) guide.getAdapter().instantiateItem(guide, guide.getAdapter().getCount() - 1)).performClick();
            }
            // The home screen ends the chain; its tabs are visited below.
            if (screen instanceof HomeActivity) break;
        }
        if (screen instanceof HomeActivity) {
            int[] tabs = {R.id.radio_a, R.id.radio_b, R.id.radio_c, R.id.radio_d, R.id.radio_e};
            for (int tab : tabs) {
                screen.findViewById(tab).performClick();
                settle();
                print(screen);
                Intent opened; // e.g. the cart and mine tabs send a guest to the login screen
                // Drains every activity the tab started; an intent without a component is printed
                // by its action.
                while ((opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
                    System.out.println("-> opens " + (opened.getComponent() != null
                            ? opened.getComponent().getShortClassName() : opened.getAction()));
            }
        }
    }

    private static void settle() throws InterruptedException {
        // Forty rounds of 50 ms give the main looper 2 s of posted work, while forty sleeps of 25
        // ms give background threads about 1 s of real time to answer.
        for (int i = 0; i < 40; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : Backend.texts(screen.getWindow().getDecorView())) System.out.println("   " + text);
    }
}
