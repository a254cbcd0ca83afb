// Stand-in for an AMap route path (not served by any registry): the length in metres and the
// travel time in seconds computed by the stand-in RouteSearch.
package com.amap.api.services.route;

public class Path {
    private final float distance;
    private final long duration;

    Path(float distance, long duration) {
        this.distance = distance;
        this.duration = duration;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }
}
