// Stand-in for the Vitamio MediaController (not served by any registry): a FrameLayout holding an
// android.widget.MediaController, which the stand-in VideoView attaches to its inner player.
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaController extends FrameLayout {
    private final android.widget.MediaController controller;

    public MediaController(Context context) {
        super(context);
        controller = new android.widget.MediaController(context);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new android.widget.MediaController(context, attrs);
    }

    android.widget.MediaController getController() {
        return controller;
    }
}
