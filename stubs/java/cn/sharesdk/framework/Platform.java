// Stand-in for a ShareSDK platform (not served by any registry). Sign-in through Wechat, Weibo or
// QQ is not rebuilt: no account is ever authorized (isAuthValid() is false, the PlatformDb is
// empty) and showUser() ends in the listener's onError(platform, ACTION_USER_INFOR, ...) posted
// on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
        ssoDisabled = disabled;
    }

    public void showUser(String account) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onError(Platform.this, ACTION_USER_INFOR,
                        new Throwable(name + " sign-in is not available in this build"));
            }
        });
    }

    public void removeAccount() {
        db.clear();
    }
}
