/*
 * Robolectric tests of changing the login password from the settings screen against the
 * TestSupport server. A successful change must close the screen and let the new password log in.
 * Empty or mismatched fields must be rejected locally with a toast and no new dialog, and a wrong
 * old password must be shown in a server Snackbar while the old password keeps working.
 */
package com.ixvafen.zhangduo;

import static com.ixvafen.zhangduo.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.ixvafen.zhangduo.activity.MainActivity;
import com.ixvafen.zhangduo.activity.SettingActivity;
import com.ixvafen.zhangduo.activity.UpdateLoginPasswordActivity;
import com.ixvafen.zhangduo.beans.LoginBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Test
    public void changePasswordFromSettingsThenNewPasswordLogsIn() throws Exception {
        LoginBean member = member("old123");
        MainActivity main = login(member.tels, "old123");
        tap(main, R.id.tb_my);
        // Polls until the tab's layout contains the settings row, so the tap below finds a view.
        waitFor(() -> main.findViewById(R.id.setting) != null);
        tap(main, R.id.setting);
        SettingActivity setting = next(main, SettingActivity.class);
        tap(setting, R.id.update_password);
        UpdateLoginPasswordActivity update = next(setting, UpdateLoginPasswordActivity.class);
        change(update, "old123", "new123", "new123");
        // On success the screen must finish itself; the toast is checked only after that.
        waitFor(update::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // login fails the test by timing out in next if the new password is refused.
        login(member.tels, "new123");
    }

    @Test
    public void changePasswordChecksFieldsAndShowsWrongOldPassword() throws Exception {
        LoginBean member = member("old123");
        login(member.tels, "old123");
        UpdateLoginPasswordActivity update = Robolectric.buildActivity(UpdateLoginPasswordActivity.class).setup().get();
        // Each local check must fail before any new dialog is shown, so the latest dialog must
        // stay the one recorded here.
        Dialog before = ShadowDialog.getLatestDialog();
        // Each case gives the old password, the new password, the confirmation and the expected
        // toast: missing old, missing new, missing confirmation, then a mismatch.
        String[][] cases = {{"", "new123", "new123", "请输入原密码"}, {"old123", "", "new123", "请输入新密码"},
                {"old123", "new123", "", "请输入确认密码"}, {"old123", "new123", "new124", "新密码与确认密码不一致"}};
        for (String[] c : cases) {
            change(update, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertSame(before, ShadowDialog.getLatestDialog());
        }
        change(update, "wrong1", "new123", "new123");
        waitFor(() -> "原密码错误".equals(snackbar(update)));
        assertFalse(update.isFinishing());
        // The rejected change must leave the old password valid.
        login(member.tels, "old123");
    }

    private static void change(Activity screen, String old, String password, String again) {
        type(screen, R.id.old_login, old);
        type(screen, R.id.new_login, password);
        type(screen, R.id.new_login_two, again);
        tap(screen, R.id.bt_update_login);
    }

}
