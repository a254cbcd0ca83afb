// Stand-in for the AMap map view (not served by any registry). Map rendering is not rebuilt: the
// view draws nothing (an empty FrameLayout), but its lifecycle calls work and getMap() returns an
// AMap that records markers and the camera and reports onMapLoaded once a listener is set.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        getMap();
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap();
        }
        return map;
    }

    /**
     * Empty here, as is onPause; AMap's MapView resumes map rendering in onResume and pauses it in
     * onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Saves nothing here, unlike AMap's MapView, which stores the map's state in outState for the
     * next onCreate.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        if (map != null) {
            map.destroy();
        }
    }
}
