// Stand-in for the ShareSDK per-platform account store (not served by any registry). No sign-in
// happens here, so it stays empty: every getter returns null.
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId;
    private String userName;
    private String userIcon;
    private String userGender;

    PlatformDb() {
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserGender() {
        return userGender;
    }

    void clear() {
        userId = userName = userIcon = userGender = null;
    }
}
