/*
 * Covers the login screen: phone login, input checks, the referrer dialog a new member sees,
 * third-party logins, and the agreement link. Third-party logins are driven by signing accounts
 * into ShareSDK platform databases. setUp calls server() before each test. submit builds a fresh
 * LoginActivity on each call and types and taps only when a tel is given. otherLogin taps a
 * platform button, confirms the referrer code for a new member, and returns the stored user id.
 * referrerDialog waits for a showing MyDialog.
 */
package com.ixvafen.zhangduo;

import static com.ixvafen.zhangduo.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.ixvafen.zhangduo.activity.LoginActivity;
import com.ixvafen.zhangduo.activity.MainActivity;
import com.ixvafen.zhangduo.activity.WebUrlActivity;
import com.ixvafen.zhangduo.base.BaseApp;
import com.ixvafen.zhangduo.beans.LoginBean;
import com.ixvafen.zhangduo.network.Net;
import com.ixvafen.zhangduo.widget.MyDialog;

import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() throws Exception {
        server();
    }

    @Test
    public void phoneLoginReachesMainAndStoresMember() throws Exception {
        LoginBean member = member("pw1234");
        login(member.tels, "pw1234");
        // After login the app's model holds the memberId as user id and the member's request value
        // as phone.
        assertEquals(member.memberId, BaseApp.getModel().getUser_id());
        assertEquals(member.request, BaseApp.getModel().getPhone());
    }

    @Test
    public void phoneLoginChecksInputAndShowsServerRefusal() throws Exception {
        // Each case is tel, password and expected message; the first three are refused before any
        // request, the last by the server.
        String[][] cases = {{"", "123456", "请输入手机号!"}, {"1380000000", "123456", "手机号格式无效!"},
                {DEMO_TEL, " ", "请输入密码!"}, {DEMO_TEL, "wrong1", "密码错误"}};
        for (String[] c : cases) {
            LoginActivity login = submit(c[0], c[1]);
            // Locally refused input must show no dialog; the server case is not checked for one.
            if (!c[2].equals("密码错误")) {
                assertFalse(showing(ShadowDialog.getLatestDialog()));
            }
            waitFor(() -> c[2].equals(snackbar(login)));
            // No activity is started and the login screen stays open in every case.
            assertNull(shadowOf(login).getNextStartedActivity());
            assertFalse(login.isFinishing());
        }
    }

    @Test
    public void referrerCodeBindsNewMemberAndOpensMain() throws Exception {
        // A freshly registered number makes this the member's first login, which asks for a
        // referrer code.
        String tel = newPhone();
        register(tel, "pw1234");
        LoginActivity login = submit(tel, "pw1234");
        confirm(referrerDialog(), REFERRER_CODE);
        next(login, MainActivity.class);
        login(tel, "pw1234");
    }

    @Test
    public void referrerDialogSendsNoEmptyCodeAndShowsUnknownCode() throws Exception {
        String tel = newPhone();
        register(tel, "pw1234");
        LoginActivity login = submit(tel, "pw1234");
        MyDialog dialog = referrerDialog();
        confirm(dialog, " ");
        // A blank code is not sent: the same dialog is still the latest and no other dialog
        // appeared.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // This code reaches the server and is refused with a snackbar, and the app starts nothing.
        confirm(dialog, "0000000z");
        waitFor(() -> "邀请码不存在".equals(snackbar(login)));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wechatAndQqLoginBindNewMembersThroughReferrerThenGoStraightIn() throws Exception {
        // Both platforms are signed in with one open id built from a fresh number, yet each must
        // get its own member, as checked below.
        String openId = "open" + newPhone();
        ShareSDK.getPlatform(Wechat.NAME).getDb().signIn(openId, "微信用户", "");
        ShareSDK.getPlatform(QQ.NAME).getDb().signIn(openId, "QQ用户", "");
        int wechat = otherLogin(R.id.iv_wechat_login, true);
        Map<String, Object> again = new HashMap<>();
        again.put("type", 2);
        again.put("open_id", openId);
        // A second login with type 2 and the open id must return the member whose request value
        // the app stored as phone.
        assertEquals(Net.getService().Logins(args(again)).toBlocking().first().datas.request,
                BaseApp.getModel().getPhone());
        // A second Wechat login asks for no referrer and returns the same member id.
        assertEquals(wechat, otherLogin(R.id.iv_wechat_login, false));
        int qq = otherLogin(R.id.iv_qq_login, true);
        assertNotEquals(wechat, qq);
        assertEquals(qq, otherLogin(R.id.iv_qq_login, false));
    }

    @Test
    public void otherLoginNotSignedInFailsAndCancelIsShown() throws Exception {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Signing in with null values leaves the platform without an account, so tapping Wechat
        // login must give the failure toast and no dialog.
        wechat.getDb().signIn(null, null, null);
        LoginActivity login = submit(null, null);
        tap(login, R.id.iv_wechat_login);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(showing(ShadowDialog.getLatestDialog()));
        // A dialog is shown first so the test can check that onCancel both toasts and dismisses
        // it.
        login.showDialog();
        login.onCancel(wechat, Platform.ACTION_USER_INFOR);
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
        assertFalse(showing(ShadowDialog.getLatestDialog()));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void agreementOpensServerPage() throws Exception {
        LoginActivity login = submit(null, null);
        tap(login, R.id.zhangcheng);
        WebUrlActivity web = next(login, WebUrlActivity.class);
        assertEquals("注册协议", web.getTitle().toString());
        // The full URL comes from the zhangduo.base_url system property plus the agreement path.
        assertEquals(System.getProperty("zhangduo.base_url") + "ZD/api.php/Hfive/agreement",
                shadowOf((WebView) web.findViewById(R.id.wv_recharge)).getLastLoadedUrl());
    }

    /** The launcher screen; with a tel, typed in and 登录 tapped. */
    private static LoginActivity submit(String tel, String password) {
        // setup() takes the activity through create, start and resume, so its views are ready for
        // typing.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (tel != null) {
            type(login, R.id.et_phone_number, tel);
            type(login, R.id.et_password, password);
            tap(login, R.id.tv_login);
        }
        return login;
    }

    /** Taps a third-party login; a new member confirms the referrer code. Answers the member id. */
    private static int otherLogin(int button, boolean asksReferrer) throws Exception {
        LoginActivity login = submit(null, null);
        tap(login, button);
        if (asksReferrer) {
            confirm(referrerDialog(), REFERRER_CODE);
        }
        next(login, MainActivity.class);
        return BaseApp.getModel().getUser_id();
    }

    private static MyDialog referrerDialog() throws Exception {
        // Waits until the latest dialog is a MyDialog and showing, since it opens only after the
        // server answers.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyDialog && ShadowDialog.getLatestDialog().isShowing());
        return (MyDialog) ShadowDialog.getLatestDialog();
    }

    private static void confirm(MyDialog dialog, String code) {
        ((EditText) dialog.findViewById(R.id.ed_text)).setText(code);
        tap(dialog.findViewById(R.id.tv_right));
    }

    private static boolean showing(Dialog dialog) {
        // getLatestDialog gives null when no dialog has been shown, which counts as not showing.
        return dialog != null && dialog.isShowing();
    }
}
