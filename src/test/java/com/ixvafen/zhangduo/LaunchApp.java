/*
 * Looks up the app's launch intent through the package manager and builds that activity. It then
 * draws its decor view into a 1080x1920 bitmap and writes a PNG. Given a tel property, it fills in
 * the credentials and polls for the activity that login starts. It then builds that activity, lets
 * it run for about 3 s, and saves a second image. NATIVE graphics mode lets draw() paint real
 * pixels into the bitmap.
 */
package com.ixvafen.zhangduo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way a launcher does (the manifest's MAIN/LAUNCHER activity) and saves what the
 * screen shows as target/screen-login.png; with -Dtel and -Dpassword it logs in there and saves the
 * next screen as target/screen-main.png. README: how to run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class comes from the launch intent's component, so the manifest decides
        // which activity starts.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        save(activity, "login");
        String tel = System.getProperty("tel");
        // Without -Dtel only the login screen is saved; a missing password property becomes an
        // empty string.
        if (tel == null) {
            return;
        }
        ((EditText) activity.findViewById(R.id.et_phone_number)).setText(tel);
        ((EditText) activity.findViewById(R.id.et_password)).setText(System.getProperty("password", ""));
        activity.findViewById(R.id.tv_login).performClick();
        Intent next = null;
        // Polls up to 300 times at about 50 ms each, roughly 15 s; if nothing starts in that time
        // next stays null and building from it below fails.
        for (int i = 0; i < 300 && next == null; i++) {
            idle(50);
            next = shadowOf(activity).getNextStartedActivity();
        }
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Three seconds of idling give network replies and images time to reach the screen before
        // the capture.
        idle(3000);
        save(main, "main");
    }

    private static void idle(long millis) throws InterruptedException {
        // Sleeps in real time between idles so background threads can post their results; the loop
        // runs for at least millis, about millis/20 rounds.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at the bitmap's size by hand, since nothing lays
        // it out before draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file goes into a target directory relative to the working directory, named
        // screen-login.png or screen-main.png; opening the stream fails if that directory does not
        // exist.
        try (FileOutputStream out = new FileOutputStream(new File("target", "screen-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
