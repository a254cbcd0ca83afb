// Stand-in for the V5KF SDK configuration (not served by any registry): a per-process singleton
// that keeps the user's profile and options. With no chat server, the serving worker is the
// generic "客服" (customer service).
package com.v5kf.client.lib;

import android.content.Context;

public class V5ClientConfig {
    public static boolean USE_HTTPS = true;

    private static V5ClientConfig instance;

    /**
     * Apart from defaultServiceByWorker, these fields are stored but never read here, while the V5
     * SDK applies the log options and sends the profile to its server.
     */
    private boolean showLog;
    private int logLevel;
    private String uid;
    private String nickname;
    private int gender;
    private String avatar;
    private String deviceToken;
    private boolean defaultServiceByWorker;
    private boolean updateUserInfo;

    private V5ClientConfig() {
    }

    public static synchronized V5ClientConfig getInstance(Context context) {
        if (instance == null) {
            instance = new V5ClientConfig();
        }
        return instance;
    }

    public void setShowLog(boolean showLog) {
        this.showLog = showLog;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDefaultServiceByWorker(boolean byWorker) {
        defaultServiceByWorker = byWorker;
    }

    boolean isDefaultServiceByWorker() {
        return defaultServiceByWorker;
    }

    /** Marks the profile to be sent again on the next connection. */
    public void shouldUpdateUserInfo() {
        updateUserInfo = true;
    }

    public String getWorkerName() {
        return "客服";
    }
}
