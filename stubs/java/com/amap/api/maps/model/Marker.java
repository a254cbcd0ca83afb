// Stand-in for an AMap marker (not served by any registry): the record of a marker added through
// the stand-in AMap.addMarker; nothing is drawn.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
