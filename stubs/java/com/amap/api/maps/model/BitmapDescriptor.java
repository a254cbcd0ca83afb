// Stand-in for an AMap marker icon (not served by any registry): only remembers the drawable
// resource id; nothing is drawn.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
