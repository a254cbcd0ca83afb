// Stand-in for the WeChat Open SDK pay request (not served by any registry): the order fields the
// app fills in; the stand-in IWXAPI never sends it.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String signType;
    public String sign;
}
