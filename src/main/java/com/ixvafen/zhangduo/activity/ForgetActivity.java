/*
 * Drives an SMS-verified password reset. Tapping get-code passes the phone number to the
 * presenter, and the presenter's verification() callback disables that button and starts a
 * 60-second countdown on it. Tapping login checks that the password and its confirmation match,
 * then passes code, phone and password on. An SMSSDK event handler registered in
 * initAllMembersView reacts to SDK results: a completed code submission starts the password
 * update, other completions show toasts, and failures show the error's "detail" text. onDestroy
 * stops the countdown timer and unregisters the handler, and success() closes the screen.
 */
package com.ixvafen.zhangduo.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.mob.MobSDK;
import com.ixvafen.zhangduo.R;
import com.ixvafen.zhangduo.base.ToolBarActivity;
import com.ixvafen.zhangduo.beans.LoginBean;
import com.ixvafen.zhangduo.presenter.ForgetPresenter;
import com.ixvafen.zhangduo.utils.StringUtil;
import com.ixvafen.zhangduo.view.StateView;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetActivity extends ToolBarActivity<ForgetPresenter> implements StateView<LoginBean> {

    @Bind(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @Bind(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.et_again_password)
    EditText mEtAgainPassword;
    @Bind(R.id.tv_get_code)
    TextView tv_get_code;
    /**
     * Kept as a field so onDestroy can unregister the exact instance that initAllMembersView
     * registered.
     */
    private EventHandler handler;

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the activity goes away so no pending tick posts work that
        // touches its views.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        SMSSDK.unregisterEventHandler(handler);
        super.onDestroy();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forget;
    }

    @Override
    protected String provideTitle() {
        return "忘记密码";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public ForgetPresenter createPresenter() {
        return new ForgetPresenter();
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // MobSDK is initialised here, before the SMSSDK handler is registered at the end of this
        // method.
        MobSDK.init(getContext());
        handler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // Each branch that touches the UI goes through runOnUiThread, so this callback
                // does not rely on being called on the main thread.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // A completed code submission is the only event that leads to the actual
                    // password change.
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updatePasswordtAsyncTask();

                            }
                        });
                    } else if (event == SMSSDK.EVENT_GET_VOICE_VERIFICATION_CODE) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ForgetActivity.this, "语音验证发送", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ForgetActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES) {
                        Log.i("test", "test");
                    }
                } else {
                    ((Throwable) data).printStackTrace();
                    // On failure, data is treated as a Throwable whose message is parsed as JSON.
                    // A message that is not JSON ends in the JSONException catch, and a missing or
                    // empty "detail" makes optString return an empty string. In both cases no
                    // toast is shown.
                    Throwable throwable = (Throwable) data;
                    throwable.printStackTrace();
                    Log.i("ssss", throwable.toString());
                    try {
                        JSONObject object = new JSONObject(throwable.getMessage());
                        final String des = object.optString("detail");// 错误描述
                        if (!StringUtil.isEmpty(des)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(ForgetActivity.this, des, Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }
        };
        SMSSDK.registerEventHandler(handler);
    }


    /**
     * Posting to rootView reads the fields on the UI thread. Only the trimmed phone and new
     * password go to forgetPassword; the confirmation and code fields are not re-sent here.
     */
    private void updatePasswordtAsyncTask() {
        rootView.post(new Runnable() {
            @Override
            public void run() {
                String mphone = mEtPhoneNumber.getText().toString().trim();
                String password = mEtPassword.getText().toString().trim();
                presenter.forgetPassword(rootView, mphone, password);

            }
        });
    }


    @Override
    public void success() {
        finish();
    }

    /**
     * Called by the presenter; passing false disables the get-code button and starts the
     * countdown.
     */
    @Override
    public void verification() {
        showCheckCodeEnable(false);
    }

    /**
     * Seconds left on the countdown. It is reset to 60 each time the countdown starts and lowered
     * by one on each tick.
     */
    int leftTime = 60;//倒计时间
    /**
     * Non-null only while a countdown is running. updateTimeView schedules only when this is null,
     * so it is cancelled and cleared before a new countdown to avoid two timers ticking together.
     */
    Timer timer = null;

    /**
     * true re-enables the button, stops any countdown and restores the label. false disables the
     * button, stops any old countdown and starts a new one from 60.
     */
    public void showCheckCodeEnable(boolean isEnable) {
        tv_get_code.setEnabled(isEnable);
        if (isEnable) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            tv_get_code.setText("获取验证码");
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            leftTime = 60;
            updateTimeView();
        }
    }

    public void updateTimeView() {
        // Worked trace: ticks start after 1 s and repeat every 1 s. Tick n sets leftTime to 60 −
        // n, so tick 1 shows "(59s)" and tick 59 shows "(1s)". Tick 60 reaches 0 and re-enables
        // the button, so it stays disabled for about 60 seconds.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // The decrement runs inside runOnUiThread, so leftTime is only changed on
                        // the main thread.
                        leftTime--;
                        // Guards against a tick that lands after the views have been unbound.
                        if (tv_get_code != null) {
                            if (leftTime <= 0) {
                                // This cancels the very timer that ran this tick, so no further
                                // ticks follow.
                                showCheckCodeEnable(true);
                                tv_get_code.setText("获取验证码");
                            } else {
                                tv_get_code.setText("(" + leftTime + "s)");
                            }
                        }
                    }
                });
            }
        };
        if (timer == null){
            timer = new Timer();
            // The first delay is 1000 ms, so the label keeps the text it had until the first tick.
            timer.schedule(task, 1000, 1000); // 1s后启动任务，每1s执行一次
        }
    }


    @OnClick({R.id.tv_get_code, R.id.tv_login})
    public void onViewClicked(View view) {
        // All four inputs are read on every click, even though the get-code path only uses the
        // phone.
        String phone = mEtPhoneNumber.getText().toString().trim();// 电话号码
        String password = mEtPassword.getText().toString().trim();// 输入框密码
        String againPassword = mEtAgainPassword.getText().toString().trim();// 确认密码
        String vcode = mEtVerificationCode.getText().toString().trim();// 验证码
        switch (view.getId()) {
            case R.id.tv_get_code:// 获取验证码
                // An empty or whitespace-only number never reaches the presenter; a toast is shown
                // instead.
                if (!TextUtils.isEmpty(phone)) {
                    presenter.validphone(phone);
                } else {
                    toast("请输入手机号码");
                }
                break;
            case R.id.tv_login:
                // The password is checked before the match, so an empty password and empty
                // confirmation are rejected rather than counted as equal. The code and phone are
                // passed to validDate as entered.
                if (TextUtils.isEmpty(password)) {
                    toast("请输入请输入密码");
                } else if (password.equals(againPassword)) {
                    presenter.validDate(vcode, phone, password);
                } else {
                    toast("输入密码与确认密码不相同");
                }
                break;

        }
    }

}
