/*
 * Robolectric tests of the screens that use an SMS code, registration and password reset, against
 * the TestSupport server. requestCode enters a phone, taps the code button, waits for the
 * countdown to start and reads the code issued through SMSSDK; submit fills in the code and both
 * passwords and taps the submit button. The tests check the successful flows at the server, each
 * kind of rejection, restarting the countdown, and cleanup when a screen is destroyed.
 */
package com.ixvafen.zhangduo;

import static com.ixvafen.zhangduo.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.ixvafen.zhangduo.activity.ForgetActivity;
import com.ixvafen.zhangduo.activity.LoginActivity;
import com.ixvafen.zhangduo.activity.RegisterActivity;
import com.ixvafen.zhangduo.beans.LoginBean;
import com.ixvafen.zhangduo.network.Net;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import cn.smssdk.SMSSDK;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Before
    public void setUp() throws Exception {
        // These tests build their screens directly and call the server themselves, so it must be
        // started before any request.
        server();
    }

    @Test
    public void registerWithSmsCodeThenLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_edit);
        RegisterActivity register = next(login, RegisterActivity.class);
        // newPhone gives a new number on each call, so the registration cannot collide with an
        // existing account.
        String tel = newPhone();
        String code = requestCode(register, tel);
        submit(register, code, "pw1234", "pw1234");
        waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Checked with a direct server login, independent of the app's screens.
        assertEquals("成功", serverLogin(tel, "pw1234"));
    }

    @Test
    public void registerRefusesWrongCodeUnequalPasswordsBadCodeAndKnownPhone() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String tel = newPhone();
        String code = requestCode(register, tel);
        // Sends a four-digit code that differs from the issued one: "4321" if the issued code is
        // "1234", otherwise "1234".
        submit(register, code.equals("1234") ? "4321" : "1234", "pw1234", "pw1234");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        submit(register, code, "pw1234", "pw4321");
        assertEquals("输入密码与确认密码不相同", ShadowToast.getTextOfLatestToast());
        // Appending a digit makes the code one character longer; this rejection is shown in a
        // Snackbar and the screen stays open.
        submit(register, code + "5", "pw1234", "pw1234");
        waitFor(() -> "验证码格式无效!".equals(snackbar(register)));
        assertFalse(register.isFinishing());
        // None of the rejected attempts may have created the account.
        assertEquals("该手机号未注册", serverLogin(tel, "pw1234"));

        RegisterActivity known = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // DEMO_TEL is already registered at the server, so a correct code and matching passwords
        // must still be refused.
        submit(known, requestCode(known, DEMO_TEL), "pw1234", "pw1234");
        waitFor(() -> "该手机号已注册".equals(snackbar(known)));
        assertFalse(known.isFinishing());
    }

    @Test
    public void forgetPasswordWithSmsCodeThenNewPasswordLogsIn() throws Exception {
        LoginBean member = member("old123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.forget);
        ForgetActivity forget = next(login, ForgetActivity.class);
        submit(forget, requestCode(forget, member.tels), "new123", "new123");
        waitFor(forget::isFinishing);
        login(member.tels, "new123");
    }

    @Test
    public void forgetCountsDownAgainAfterAFinishedCountdown() throws Exception {
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        requestCode(forget, DEMO_TEL);
        TextView button = forget.findViewById(R.id.tv_get_code);
        // Setting leftTime to 1 by reflection makes the countdown end on its next tick.
        ReflectionHelpers.setField(forget, "leftTime", 1); // skips the rest of the 60 s
        waitFor(() -> button.isEnabled() && "获取验证码".equals(button.getText().toString()));
        // A second request must disable the button and count down again; requestCode asserts both.
        requestCode(forget, DEMO_TEL);
    }

    @Test
    public void closedCodeScreensStopTheirCountdownAndLeaveSmsEvents() throws Exception {
        for (Class<? extends Activity> type : Arrays.asList(RegisterActivity.class, ForgetActivity.class)) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
            requestCode(screen.get(), DEMO_TEL);
            // The timer and handler are captured before destroy so they can be checked after the
            // screen is gone.
            Timer timer = ReflectionHelpers.getField(screen.get(), "timer");
            Object handler = ReflectionHelpers.getField(screen.get(), "handler");
            screen.pause().stop().destroy();
            // Timer.schedule throws IllegalStateException once the timer is cancelled, so this
            // shows that destroy cancelled the countdown.
            assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
                public void run() {
                }
            }, 1000)); // cancelled
            // SMSSDK's static HANDLERS list must no longer hold this screen's handler.
            assertFalse(((List<?>) ReflectionHelpers.getStaticField(SMSSDK.class, "HANDLERS")).contains(handler));
        }
    }

    /** Taps 获取验证码: the button counts down from 60 s, disabled. Answers the code sent. */
    private static String requestCode(Activity screen, String tel) throws Exception {
        type(screen, R.id.et_phone_number, tel);
        tap(screen, R.id.tv_get_code);
        TextView button = screen.findViewById(R.id.tv_get_code);
        assertFalse(button.isEnabled());
        // "(59s)" is the first tick, so the countdown is running before the issued code is read.
        waitFor(() -> "(59s)".equals(button.getText().toString()));
        return SMSSDK.getIssuedCode(tel);
    }

    private static void submit(Activity screen, String code, String password, String again) {
        type(screen, R.id.et_verification_code, code);
        type(screen, R.id.et_password, password);
        type(screen, R.id.et_again_password, again);
        tap(screen, R.id.tv_login);
    }


    /** The server's message for a phone login. */
    private static String serverLogin(String tel, String password) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("password", password);
        // Answers only the server's message text; the tests compare it with the expected message.
        return Net.getService().Login(args(map)).toBlocking().first().message;
    }
}
