/*
 * Static helpers shared by the screen tests: one stub server whose URL goes into the xwan.server
 * system property, sign-in through the real LoginActivity, and polling of the main looper until
 * asynchronous answers land. next() takes started intents in order, so a test must take each
 * started activity before the one after it.
 */
package com.elbelix.xiaowan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elbelix.xiaowan.activity.register.LoginActivity;
import com.elbelix.xiaowan.utils.PreferUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Test helper: the backend stand-in on a free port, and the waits and look-ups the screen tests share. */
public final class Backend {
    public static StubServer server;

    /** Starts the stand-in once per class loader, before the app reads its server setting. */
    public static StubServer start() {
        if (server == null) {
            // Port 0 lets the system choose a free port, and baseUrl carries the chosen one.
            server = StubServer.start(0);
            // The property stays set for the whole JVM, matching the server that is kept for later
            // test classes.
            System.setProperty("xwan.server", server.baseUrl());
        }
        return server;
    }

    /**
     * A user made on the stand-in (as registration would), then logged in through the app's own login screen.
     * Returns the user's uId.
     */
    public static int signIn(String phone, String pwd) {
        start().store.newUser(phone, md5(pwd), "");
        // The login screen is built directly with an empty from_loging extra rather than reached
        // through the mine tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("from_loging", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.phone_editor)).setText(phone);
        ((EditText) login.findViewById(R.id.pwd_editot)).setText(pwd);
        login.findViewById(R.id.login_btn).performClick();
        waitFor(login::isFinishing);
        // The uid is kept as a string in preferences and parsed here, so a non-numeric uid would
        // throw.
        return Integer.parseInt(PreferUtils.getUid(login));
    }

    public static String md5(String text) {
        try {
            // Signum 1 keeps the digest non-negative, and %032x restores leading zeros, giving 32
            // lowercase hex characters; a digest starting with byte 0x0a would otherwise lose its
            // leading 0.
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier done) {
        // The 15-second deadline is measured on the wall clock, not on Robolectric's paused clock.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // idle runs the tasks already posted to the main looper, such as callbacks posted from
            // network threads.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                // A short sleep gives the server and network threads time to answer before the
                // next check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A last idle runs whatever was posted as the condition became true, such as UI updates
        // queued together with the result.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, built and shown as the system would. */
    public static <T extends Activity> T next(Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each call sees the next
        // one.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        // The activity is built from the exact started intent so that it sees its extras.
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        return c.setup().get();
    }

    /** Every visible text on the screen, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Invisible or gone views and all their children are skipped, and empty texts are left
        // out.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private Backend() {
    }

    /** A finger dragging the view down from its top, as a pull to refresh. */
    public static void pullDown(View v) {
        // The finger goes down at x 50, y 10, moves down in 40-pixel steps to 640, then lifts;
        // each event's time grows with y.
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 40; y <= 640; y += 40)
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, 50, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 700, android.view.MotionEvent.ACTION_UP, 50, 640, 0));
    }
}
