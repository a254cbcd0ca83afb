// Stand-in for the Vitamio player library entry point (not served by any registry): the stand-in
// player uses Android's own media stack, so there is nothing to unpack and it is always ready.
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {
    public static boolean isInitialized(Context context) {
        return true;
    }
}
