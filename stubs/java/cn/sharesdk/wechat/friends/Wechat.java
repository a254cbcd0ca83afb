// Stand-in for the ShareSDK Wechat platform (not served by any registry): a Platform named "Wechat";
// sign-in is not available (see cn.sharesdk.framework.Platform).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
