// Stand-in for the AMap location callback (not served by any registry): AMapLocationClient calls
// it on the main thread with one result per startLocation().
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
