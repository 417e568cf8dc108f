/* Stand-in for the MobSDK core library (not served here): only remembers the application context. */
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }
}
