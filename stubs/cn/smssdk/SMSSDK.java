/* Stand-in for the SMSSDK verification library (not served here): issues a random 4-digit code per
 * phone, "sends" it by writing it to the log, and checks submitted codes. Results reach every
 * registered EventHandler synchronously on the calling thread. */
package cn.smssdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_SUPPORTED_COUNTRIES = 1;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int EVENT_GET_VOICE_VERIFICATION_CODE = 8;

    private static final ArrayList<EventHandler> HANDLERS = new ArrayList<>();
    private static final HashMap<String, String> CODES = new HashMap<>();
    private static final Random RANDOM = new Random();

    public static synchronized void registerEventHandler(EventHandler handler) {
        HANDLERS.add(handler);
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        String code = String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
        synchronized (SMSSDK.class) {
            CODES.put(phone, code);
        }
        Log.i("SMSSDK", "SMS to +" + country + " " + phone + ": 验证码 " + code);
        fire(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        if (code != null && code.equals(getIssuedCode(phone))) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            fire(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        } else {
            fire(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR,
                    new Throwable("{\"status\":468,\"detail\":\"验证码错误\"}"));
        }
    }

    /** The last code issued for this phone (null if none); for tests' own calls, the app never uses it. */
    public static synchronized String getIssuedCode(String phone) {
        return CODES.get(phone);
    }

    private static void fire(int event, int result, Object data) {
        ArrayList<EventHandler> copy;
        synchronized (SMSSDK.class) {
            copy = new ArrayList<>(HANDLERS);
        }
        for (EventHandler h : copy) h.afterEvent(event, result, data);
    }
}
