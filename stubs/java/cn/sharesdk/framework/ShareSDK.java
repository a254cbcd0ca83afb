// Stand-in for the ShareSDK entry point (not served by any registry). Third-party sign-in is not
// rebuilt: getPlatform() hands out the Wechat / WechatMoments / SinaWeibo / QQ platform objects (one
// per name), whose showUser() and share() end in the listener's onError. Unknown names give null.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<String, Platform>();

    /**
     * Does nothing here, unlike ShareSDK, where initSDK sets up the SDK before any platform is
     * used.
     */
    public static void initSDK(Context context) {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform p = PLATFORMS.get(name);
        if (p == null) {
            if (Wechat.NAME.equals(name)) {
                p = new Wechat();
            } else if (WechatMoments.NAME.equals(name)) {
                p = new WechatMoments();
            } else if (SinaWeibo.NAME.equals(name)) {
                p = new SinaWeibo();
            } else if (QQ.NAME.equals(name)) {
                p = new QQ();
            } else {
                return null;
            }
            PLATFORMS.put(name, p);
        }
        return p;
    }
}
