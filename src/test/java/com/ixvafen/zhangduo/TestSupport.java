package com.ixvafen.zhangduo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvafen.zhangduo.activity.LoginActivity;
import com.ixvafen.zhangduo.activity.MainActivity;
import com.ixvafen.zhangduo.beans.LoginBean;
import com.ixvafen.zhangduo.network.BaseEntityRes;
import com.ixvafen.zhangduo.network.Net;
import com.ixvafen.zhangduo.utils.AESCrypt;
import com.ixvafen.zhangduo.utils.StringUtil;

import org.robolectric.Robolectric;

import java.net.BindException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.ApiServer;

/**
 * Shared steps of the job tests: the replacement server on the configured port, waiting for
 * answers, the next started screen, and a member logged in from the launcher screen.
 */
public final class TestSupport {
    public static final String DEMO_TEL = "13800000000";
    public static final String DEMO_PASSWORD = "123456";
    public static final String REFERRER_CODE = "8000002r";
    private static final AtomicInteger phones = new AtomicInteger((int) (System.currentTimeMillis() % 100000) * 1000);
    private static ApiServer server;

    /** Starts the replacement server once per class loader; another sandbox's server may hold the port. */
    public static synchronized ApiServer server() throws Exception {
        if (server == null) {
            try {
                server = ApiServer.start(Integer.getInteger("zhangduo.server_port"));
            } catch (BindException alreadyRunning) {
                return null;
            }
        }
        return server;
    }

    public static String newPhone() {
        return String.format("150%08d", phones.incrementAndGet() % 100000000);
    }

    /** Idles the main looper until the condition holds (answers come from a network thread). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Builds the activity the given one started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        final Activity a = from;
        final Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(a).getNextStartedActivity()) != null);
        if (!intent[0].getComponent().getClassName().equals(type.getName())) {
            fail("started " + intent[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** A tap, then idling: ButterKnife drops clicks until a task it posts to the main looper has run. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text of the Snackbar showing in the activity, or null. */
    public static String snackbar(Activity activity) {
        TextView text = find(activity.getWindow().getDecorView(), android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static TextView find(View view, int id) {
        if (view.getId() == id) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Registers a member directly at the server through the app's own API service. */
    public static LoginBean register(String tel, String password) throws Exception {
        server();
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("password", password);
        BaseEntityRes<LoginBean> res = Net.getService().Register(args(map)).toBlocking().first();
        assertNotNull(res.message, res.datas);
        return res.datas;
    }

    /** A new member already bound to the seeded referrer, so that login goes straight in. */
    public static LoginBean member(String password) throws Exception {
        LoginBean member = register(newPhone(), password);
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", member.memberId);
        map.put("request", REFERRER_CODE);
        assertNotNull(Net.getService().request(args(map)).toBlocking().first().datas);
        return member;
    }

    public static Map<String, Object> args(Map<String, Object> map) throws Exception {
        Map<String, Object> args = new HashMap<>();
        args.put("args", StringUtil.replaceBlank(AESCrypt.getInstance().encrypt(StringUtil.toJson(map))));
        return args;
    }

    /** Logs in from the launcher screen and answers the MainActivity it opens. */
    public static MainActivity login(String tel, String password) throws Exception {
        server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone_number, tel);
        type(login, R.id.et_password, password);
        tap(login, R.id.tv_login);
        return next(login, MainActivity.class);
    }
}
