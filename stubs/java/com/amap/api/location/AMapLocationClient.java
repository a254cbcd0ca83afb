// Stand-in for the AMap (Gaode) location SDK client (not served by any registry). There is no
// positioning service here: the "current position" is a setting, the system property
//   xwan.location = "lat,lng,province,city,district,street,streetNum,address[,country]"
// e.g. -Dxwan.location="30.27,120.15,浙江省,杭州市,西湖区,文三路,90号,浙江省杭州市西湖区文三路90号".
// Every startLocation() delivers exactly one AMapLocation to the listener, posted on the main
// thread: the position from that property, or an error result (errorCode 12, non-null
// errorInfo) when the property is missing, or errorCode 1 when lat/lng cannot be parsed.
// Country defaults to "中国". stopLocation()/onDestroy() cancel a delivery still pending.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String PROPERTY = "xwan.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private Runnable pending;
    private boolean destroyed;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is kept but never read here; AMap's client follows it, so with onceLocation off
     * it keeps reporting a position every interval milliseconds rather than once.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (destroyed) {
            return;
        }
        stopLocation();
        final AMapLocation location = locate(System.getProperty(PROPERTY));
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        };
        handler.post(pending);
    }

    public void stopLocation() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        destroyed = true;
        listener = null;
    }

    static AMapLocation locate(String setting) {
        AMapLocation loc = new AMapLocation();
        if (setting == null || setting.trim().length() == 0) {
            loc.errorCode = 12;
            loc.errorInfo = "缺少定位权限 请到设置中打开定位权限";
            return loc;
        }
        String[] f = setting.split(",", -1);
        try {
            loc.latitude = Double.parseDouble(f[0].trim());
            loc.longitude = Double.parseDouble(f[1].trim());
        } catch (RuntimeException e) {
            loc.errorCode = 1;
            loc.errorInfo = "定位参数错误 请到设置中检查 " + PROPERTY + "=" + setting;
            return loc;
        }
        loc.province = field(f, 2);
        loc.city = field(f, 3);
        loc.district = field(f, 4);
        loc.street = field(f, 5);
        loc.streetNum = field(f, 6);
        loc.address = field(f, 7);
        loc.country = f.length > 8 ? field(f, 8) : "中国";
        return loc;
    }

    private static String field(String[] f, int i) {
        return i < f.length ? f[i].trim() : "";
    }
}
