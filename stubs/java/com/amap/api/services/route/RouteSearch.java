// Stand-in for the AMap route search (com.amap.api.services, not served by any registry). There is
// no routing engine or network here: each calculate...Asyn query answers once, posted on the main
// thread, with one Path whose distance is the straight-line (great-circle) distance between the
// two points and whose duration is that distance at a typical speed of the mode (bus 15 km/h,
// drive 30 km/h, walk 5 km/h). errorCode 1000 is success, as in the SDK; a walking query over
// 100 km answers 3003 ("起点终点距离过长") with a null result, as the SDK limits walking routes.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public static final int BusDefault = 0;
    public static final int DrivingDefault = 0;
    public static final int WalkDefault = 0;

    private static final int SUCCESS = 1000;
    private static final int TOO_FAR = 3003;
    private static final double EARTH_RADIUS = 6371000;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class BusRouteQuery {
        final FromAndTo fromAndTo;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        final Path path = path(query.fromAndTo, 15);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBusRouteSearched(new BusRouteResult(Collections.singletonList(path)), SUCCESS);
                }
            }
        });
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final Path path = path(query.fromAndTo, 30);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(new DriveRouteResult(Collections.singletonList(path)), SUCCESS);
                }
            }
        });
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        final Path path = path(query.fromAndTo, 5);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (path.getDistance() > 100000) {
                    listener.onWalkRouteSearched(null, TOO_FAR);
                } else {
                    listener.onWalkRouteSearched(new WalkRouteResult(Collections.singletonList(path)), SUCCESS);
                }
            }
        });
    }

    /** Great-circle distance (haversine) and its duration at speedKmh. */
    private static Path path(FromAndTo fromAndTo, double speedKmh) {
        double lat1 = Math.toRadians(fromAndTo.from.getLatitude());
        double lat2 = Math.toRadians(fromAndTo.to.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(fromAndTo.to.getLongitude() - fromAndTo.from.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double metres = 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
        return new Path((float) metres, Math.round(metres / (speedKmh / 3.6)));
    }
}
