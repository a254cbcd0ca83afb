// Stand-in for the ShareSDK SinaWeibo platform (not served by any registry): a Platform named "SinaWeibo";
// sign-in is not available (see cn.sharesdk.framework.Platform).
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }
}
