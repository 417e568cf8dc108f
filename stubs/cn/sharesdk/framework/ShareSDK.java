/* Stand-in for the ShareSDK sign-in/share library (not served here): hands out one Platform
 * object per platform name and keeps it, so tests and the app see the same instance. */
package cn.sharesdk.framework;

import java.util.HashMap;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    private static final HashMap<String, Platform> PLATFORMS = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform p = PLATFORMS.get(name);
        if (p == null) {
            p = Wechat.NAME.equals(name) ? new Wechat() : QQ.NAME.equals(name) ? new QQ() : new Platform(name);
            PLATFORMS.put(name, p);
        }
        return p;
    }
}
