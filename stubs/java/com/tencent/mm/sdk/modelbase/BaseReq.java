// Stand-in for the WeChat Open SDK request base type (not served by any registry).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
