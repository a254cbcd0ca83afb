// Stand-in for the AMap map controller (not served by any registry). Nothing is drawn: markers
// are recorded and returned as Marker objects, the last camera update is kept, and
// OnMapLoadedListener.onMapLoaded() is posted on the main thread once, after a listener is set.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<Marker>();
    private OnMapLoadedListener loadedListener;
    private OnMarkerClickListener markerClickListener;
    private CameraUpdate camera;
    private boolean loadedReported;
    private boolean destroyed;

    AMap() {
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
        if (listener != null && !loadedReported) {
            loadedReported = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!destroyed && loadedListener != null) {
                        loadedListener.onMapLoaded();
                    }
                }
            });
        }
    }

    /**
     * Kept but never called here, since no marker is drawn to tap; AMap calls it when the user
     * taps a marker.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    void destroy() {
        destroyed = true;
        markers.clear();
    }
}
