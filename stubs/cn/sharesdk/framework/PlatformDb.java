/* Stand-in for the ShareSDK sign-in/share library (not served here): the signed-in user of one
 * platform. Nobody is signed in by default. */
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId, userName, userIcon;

    /** The only way to sign a user in (no login page here); called by tests only, not by the app. */
    public void signIn(String userId, String userName, String userIcon) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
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
}
