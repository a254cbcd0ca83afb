// Stand-in for a ShareSDK platform (not served by any registry). Sign-in through Wechat, Weibo or
// QQ is not rebuilt: no account is ever authorized (isAuthValid() is false, the PlatformDb is
// empty) and showUser() ends in the listener's onError(platform, ACTION_USER_INFOR, ...) posted
// on the main thread. No platform client is here either, so share(params) ends in
// onError(platform, ACTION_SHARE, ...) the same way.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    /** What a share hands to the platform. */
    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String text;
        private String imageUrl;
        private Bitmap imageData;
        private String url;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only stored and never read here; in ShareSDK, passing true turns off single sign-on through
     * the platform's client, so authorization goes through a web page instead.
     */
    public void SSOSetting(boolean disabled) {
        ssoDisabled = disabled;
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR, name + " sign-in is not available in this build");
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE, "no " + name + " client to share \"" + params.title + "\" with");
    }

    private void fail(final int action, final String message) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onError(Platform.this, action, new Throwable(message));
            }
        });
    }

    public void removeAccount() {
        db.clear();
    }
}
