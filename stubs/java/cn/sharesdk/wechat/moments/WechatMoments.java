// Stand-in for the ShareSDK WeChat Moments platform (not served by any registry): a Platform named
// "WechatMoments"; no WeChat client is here, so sharing ends in onError (see cn.sharesdk.framework.Platform).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
