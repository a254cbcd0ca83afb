// Stand-in for the AMap camera update (not served by any registry): a value holding the target
// bounds and padding; the stand-in AMap only keeps it, nothing is rendered.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
