/*
 * Checks that the package's launch intent resolves to LoginActivity and that the activity built
 * from that intent shows its title and the phone, password and login views.
 */
package com.ixvafen.zhangduo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ixvafen.zhangduo.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherActivityShowsLoginForm() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.ixvafen.zhangduo");
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertEquals("登录", activity.getTitle().toString());
        // isShown is true only if each view and all its ancestors are visible and attached.
        for (int id : new int[]{R.id.et_phone_number, R.id.et_password, R.id.tv_login}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }
}
