// Stand-in for the AMap drive route result (not served by any registry): the paths found by the
// stand-in RouteSearch (one per query). The SDK's Bus/Drive/WalkPath subclasses are not rebuilt: the
// elements are plain Paths, with the same getDistance()/getDuration().
package com.amap.api.services.route;

import java.util.List;

public class DriveRouteResult {
    private final List<Path> paths;

    DriveRouteResult(List<Path> paths) {
        this.paths = paths;
    }

    public List<Path> getPaths() {
        return paths;
    }
}
