/* Stand-in for the ShareSDK sign-in/share library (not served here): a sign-in platform. showUser
 * answers synchronously from the PlatformDb: onComplete when a user is signed in, else onError. */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        if (listener == null) return;
        if (db.getUserId() == null) {
            listener.onError(this, ACTION_USER_INFOR, new Throwable("not signed in"));
            return;
        }
        HashMap<String, Object> user = new HashMap<>();
        user.put("userId", db.getUserId());
        user.put("nickname", db.getUserName());
        user.put("icon", db.getUserIcon());
        listener.onComplete(this, ACTION_USER_INFOR, user);
    }
}
