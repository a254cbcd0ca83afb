/*
 * Base class for the Robolectric screen tests: the stub server starts once before a class's first
 * test, and READ_PHONE_STATE is granted again before each test, because Robolectric rebuilds the
 * application state for every test.
 */
package com.elbelix.xiaowan;

import android.Manifest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** What every screen test starts from: the backend stand-in, and the phone-state permission the user granted. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @BeforeClass
    public static void server() {
        Backend.start();
    }

    /** The screens that read the device id ask for it on a first run; tests of that run deny it again. */
    @Before
    public void permissions() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }
}
