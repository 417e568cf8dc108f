/*
 * Robolectric tests of the main screen's tab opened by tb_my, run against the ApiServer that
 * TestSupport starts. Before each test, openMyTab registers a fresh member bound to the seeded
 * referrer, logs in through the launcher screen and waits until the tab shows that member. Helpers
 * read or change the profile directly at the server (notice, alter), pause and resume the main
 * screen (back), and drive the profile screen (profile, nickname). Each test then checks that the
 * tab and the profile screen show what the server holds.
 */
package com.ixvafen.zhangduo;

import static com.ixvafen.zhangduo.TestSupport.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Instrumentation;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixvafen.zhangduo.Const.Const;
import com.ixvafen.zhangduo.activity.*;
import com.ixvafen.zhangduo.beans.LoginBean;
import com.ixvafen.zhangduo.beans.UserInfoBeans;
import com.ixvafen.zhangduo.base.BaseApp;
import com.ixvafen.zhangduo.network.HttpUtils;
import com.ixvafen.zhangduo.network.Net;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    /**
     * The member registered for the current test; its tels, memberId and request values are what
     * the screens are compared against.
     */
    private LoginBean m;
    private MainActivity main;

    @Before
    public void openMyTab() throws Exception {
        // The same password must be given to login below, since member registers the account with
        // it.
        m = member("pw1234");
        main = login(m.tels, "pw1234");
        tap(main.findViewById(R.id.tb_my));
        // The tab's data arrives from a network thread, so the test polls until the user name text
        // equals the new member's phone.
        waitFor(() -> m.tels.equals(text(main, R.id.userName)));
    }



    /** Requests that HttpUtils still holds. */
    private static int held() {
        // Reads HttpUtils' private static mCompositeSubscription and its subscriptions set by
        // reflection; a null set is counted as zero.
        Set<?> held = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(HttpUtils.class, "mCompositeSubscription"), "subscriptions");
        return held == null ? 0 : held.size();
    }

    /**
     * Fetches the member's profile from the server by blocking on the first answer of the Notice
     * call, bypassing the UI; tests poll it because the app's own updates reach the server
     * asynchronously.
     */
    private UserInfoBeans notice() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", m.memberId);
        return Net.getService().Notice(args(map)).toBlocking().first().datas;
    }

    /** Changes a profile field at the server through the app's API. */
    private void alter(String field, String value) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", m.memberId);
        map.put(field, value);
        // Blocks until the server answers, so the change is stored before the caller's next step;
        // the answer itself is ignored.
        Net.getService().alter(args(map)).toBlocking().first();
    }

    /** Leaves the main screen and comes back to it, as after another screen. */
    private void back() {
        // Pausing and then resuming through the instrumentation runs the activity's own onPause
        // and onResume; the tests expect the tab to show fresh server data afterwards.
        Instrumentation i = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        i.callActivityOnPause(main);
        i.callActivityOnResume(main);
    }

    private UserInfoActivity profile() throws Exception {
        // Tapping the avatar must start UserInfoActivity; next fails the test if another activity
        // class was started.
        tap(main.findViewById(R.id.img));
        return next(main, UserInfoActivity.class);
    }

    private void nickname(UserInfoActivity info, String name) {
        tap(info.findViewById(R.id.rl_userName));
        // The row tap must have opened the nickname AlertDialog as the latest dialog; the cast
        // fails otherwise.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(d.getWindow().getDecorView(), EditText.class)).setText(name);
        tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Depth-first search that returns the first view, in child order and including v itself, that
     * is an instance of type, or null when there is none; for a view that is not a ViewGroup the
     * loop condition is false at once.
     */
    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void myTabShowsMemberAfterEachReturnAndOpensItsScreens() throws Exception {
        // The name is changed at the server rather than through the UI, so only the reload on
        // return can bring it to the tab.
        alter("userName", "小舵");
        // Counts the held requests before the reload so the count afterwards can be compared with
        // it.
        int held = held();
        back();
        waitFor(() -> "小舵".equals(text(main, R.id.userName)));
        // After the reload the count must not exceed the earlier one, which shows that the
        // finished request was removed from the set.
        waitFor(() -> held() <= held); // the ended request is let go

        tap(main.findViewById(R.id.request));
        // The dialog's message must be the request code that member bound to this account.
        assertEquals(m.request, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        tap(main.findViewById(R.id.aboutUs));
        WebUrlActivity about = next(main, WebUrlActivity.class);
        assertEquals("关于我们", about.getTitle().toString());
        // The about screen must load the server's about page under Const.BASE_URL into its
        // WebView.
        assertEquals(Const.BASE_URL + "ZD/h5/about", shadowOf((WebView) about.findViewById(R.id.wv_recharge)).getLastLoadedUrl());
        tap(main.findViewById(R.id.setting));
        assertEquals("设置", next(main, SettingActivity.class).getTitle().toString());
        tap(main.findViewById(R.id.brokerage));
        next(main, BrokerageActivity.class);
        UserInfoActivity info = profile();
        // The profile screen must show the name changed at the server, not the phone it showed at
        // login.
        assertEquals("小舵", text(info, R.id.userName));
        assertEquals(m.tels, text(info, R.id.tels));
    }

    @Test
    public void inviteCodeAndProfileDoNothingWithoutTheMemberAnswer() throws Exception {
        // With the stored user id set to 0, the server answers the tab's request with the error
        // text that the test waits for in a Snackbar.
        BaseApp.getModel().setUser_id(0);
        // A second MainActivity is built directly, without logging in, so it reads the changed
        // user id.
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(other.findViewById(R.id.tb_my));
        waitFor(() -> "用户不存在".equals(snackbar(other)));
        tap(other.findViewById(R.id.request));
        tap(other.findViewById(R.id.img));
        // Without a member answer, the avatar tap must not start the profile screen.
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void profileNameAndSexAreStoredAndShown() throws Exception {
        UserInfoActivity info = profile();
        nickname(info, "阿舵");
        tap(info.findViewById(R.id.rl_sex));
        Dialog sex = ShadowDialog.getLatestDialog();
        // rb_two is chosen and confirmed with tv_ok; the sex row must then show the matching text
        // at once, before any server check.
        tap(sex.findViewById(R.id.rb_two));
        tap(sex.findViewById(R.id.tv_ok));
        assertEquals("女", text(info, R.id.sex));
        // Polls until the server holds both the new name and the new sex; notice is called once
        // for each field on every poll.
        waitFor(() -> "阿舵".equals(notice().userName) && "女".equals(notice().sex));
        back();
        waitFor(() -> "阿舵".equals(text(main, R.id.userName)));
        info = profile();
        assertEquals("阿舵", text(info, R.id.userName));
        assertEquals("女", text(info, R.id.sex));
    }

    @Test
    public void pickedAvatarIsUploadedAndShownOnMyTab() throws Exception {
        // The image picker lists pictures in this folder of Robolectric's external storage, so one
        // 8 by 8 PNG is written there first.
        File dir = new File(Environment.getExternalStorageDirectory(), "ImageSelector/Pictures");
        dir.mkdirs();
        BufferedImage red = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        // Each index i from 0 to 63 sets pixel (i % 8, i / 8); for example, i = 9 sets (1, 1).
        // Every pixel ends up pure red.
        for (int i = 0; i < 64; i++) red.setRGB(i % 8, i / 8, 0xFF0000);
        ImageIO.write(red, "png", new File(dir, "me.png"));

        UserInfoActivity info = profile();
        tap(info.findViewById(R.id.img));
        ShadowActivity.PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        // Both permissions are denied with -1; the app must then start an activity for result
        // under the permission request code.
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1}); // never ask again
        assertEquals(asked.requestCode, shadowOf(info).getNextStartedActivityForResult().requestCode); // not the picker's 1002
        tap(info.findViewById(R.id.img));
        asked = shadowOf(info).getLastRequestedPermission();
        // The second tap must ask for CAMERA and then WRITE_EXTERNAL_STORAGE, in that order.
        assertEquals(asList(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                asList(asked.requestedPermissions));
        // The permissions are granted in the shadow application as well as reported as 0 in the
        // callback, so later permission checks also pass.
        shadowOf(info.getApplication()).grantPermissions(asked.requestedPermissions);
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        // Once permission is granted, the app must start the picker under request code 1002.
        assertEquals(1002, pick.requestCode);
        // The picker is built from the intent the app started it with, so it gets the app's
        // extras.
        Activity picker = Robolectric.buildActivity(ImageSelectorActivity.class, pick.intent).setup().get();
        // The first LinearLayout under the picker's content holds the folder rows; the second
        // child of its first row must show the file written above.
        ViewGroup row = (ViewGroup) ((ViewGroup) find(picker.findViewById(android.R.id.content), LinearLayout.class)).getChildAt(0);
        assertEquals("me.png", ((TextView) row.getChildAt(1)).getText().toString());
        tap(row);
        // Tapping the row sets the picker's result; that result is passed back to the profile
        // screen as its activity result, as the system would do.
        shadowOf(info).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server must store the avatar as a URL under its upload path.
        assertTrue(notice().img.startsWith(Const.BASE_URL + "ZD/upload/"));

        back();
        ImageView img = (ImageView) main.findViewById(R.id.img);
        // The avatar is loaded asynchronously, so the test polls until the ImageView holds a
        // bitmap.
        waitFor(() -> img.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) img.getDrawable()).getBitmap();
        // A red centre pixel shows that the tab displays the uploaded red picture.
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void nicknameIsSentTrimmedAndSexDialogStartsOnCurrentSex() throws Exception {
        UserInfoActivity info = profile();
        // The leading and trailing spaces must be trimmed before the name reaches the server, as
        // the wait below checks.
        nickname(info, "  阿舵 ");
        waitFor(() -> "阿舵".equals(notice().userName));
        // Sex is changed only at the server, so the dialog's checked button can come only from the
        // profile reloaded on return.
        alter("sex", "女");
        back();
        waitFor(() -> "阿舵".equals(text(main, R.id.userName)));
        info = profile();
        tap(info.findViewById(R.id.rl_sex));
        // rb_two is the button that the other test pairs with this value.
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rb_two)).isChecked());
    }
}
