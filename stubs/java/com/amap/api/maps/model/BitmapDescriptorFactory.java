// Stand-in for the AMap icon factory (not served by any registry): wraps a drawable resource id
// in a BitmapDescriptor without decoding it, as the stand-in map draws nothing.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
