// Stand-in for the WeChat Open SDK factory (not served by any registry). The IWXAPI it returns
// answers "WeChat not installed": getWXAppSupportAPI() is 0, registerApp() records the app id and
// succeeds, sendReq() returns false and delivers nothing (billing stand-in: unpaid).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
    private WXAPIFactory() {
    }

    /**
     * The context is not used here, while the WeChat SDK's factory uses it to reach the installed
     * WeChat app.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new NotInstalledApi(appId);
    }

    private static final class NotInstalledApi implements IWXAPI {
        private String appId;

        NotInstalledApi(String appId) {
            this.appId = appId;
        }

        @Override
        public int getWXAppSupportAPI() {
            return 0;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }
    }
}
