// Stand-in for the ShareSDK QQ platform (not served by any registry): a Platform named "QQ";
// sign-in is not available (see cn.sharesdk.framework.Platform).
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
