// Stand-in for the AMap location options (not served by any registry): the settings are only
// kept; the stand-in client always answers once per startLocation() from its setting.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean needAddress = true;
    private boolean onceLocation;
    private boolean onceLocationLatest;
    private boolean wifiActiveScan = true;
    private boolean mockEnable;
    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        onceLocationLatest = latest;
        return this;
    }

    public AMapLocationClientOption setWifiActiveScan(boolean scan) {
        wifiActiveScan = scan;
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean mock) {
        mockEnable = mock;
        return this;
    }

    public AMapLocationClientOption setInterval(long millis) {
        interval = millis;
        return this;
    }
}
