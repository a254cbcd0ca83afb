// Stand-in for the WeChat Open SDK API (not served by any registry). WeChat is not installed
// here, so the stand-in reports support level 0 and never sends a request: nothing gets paid.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    int getWXAppSupportAPI();

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
