/*
 * Runs the sign-up screen. It checks the phone and password input, then hands the phone to
 * presenter.validphone or the code, phone and password to presenter.validDate, and counts down
 * sixty seconds before another code can be requested. An SMSSDK event handler, registered in
 * initAllMembersView and removed in onDestroy, receives the code results. A successful code submit
 * leads, on the main thread, to presenter.register with the phone and password saved at the last
 * click. The timer field is shared by showCheckCodeEnable, updateTimeView and onDestroy.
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
import com.ixvafen.zhangduo.presenter.RegisterPresenter;
import com.ixvafen.zhangduo.utils.StringUtil;
import com.ixvafen.zhangduo.utils.TextUtil;
import com.ixvafen.zhangduo.utils.ToolsUtils;
import com.ixvafen.zhangduo.view.RegisterView;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 */
public class RegisterActivity extends ToolBarActivity<RegisterPresenter> implements RegisterView<LoginBean> {
    @Bind(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @Bind(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.et_again_password)
    EditText mEtAgainPassword;
    @Bind(R.id.et_invitation_code)
    EditText mEtInvitationCode;
    @Bind(R.id.tv_get_code)
    TextView tv_get_code;
    @Bind(R.id.tv_login)
    TextView tv_login;
    /**
     * Set from the input on every click of either button and read later by updateUIPostAsyncTask,
     * so registration uses the values from the most recent click.
     */
    private String mPhone;
    private String mPassword;
    int leftTime = 60;// 重新获取验证码的倒计时（秒）

    /**
     * Non-null only while a countdown runs; every path that starts or stops one cancels and nulls
     * it first, so only one timer is scheduled at a time.
     */
    Timer timer = null;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected String provideTitle() {
        return "注册";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(getContext());
    }

    @Override
    public void verification() {
        showCheckCodeEnable(false);
    }

    @Override
    public void registerSuccess(LoginBean data) {
        // Finishing closes the screen once registration succeeds, returning to the previous
        // activity.
        ToolsUtils.toast(getContext(), "注册成功");
        finish();
    }



    /**
     * 切换获取验证码按钮的可用状态，不可用时开始倒计时
     */
    public void showCheckCodeEnable(boolean isEnable) {
        // The button stays disabled for the whole countdown, so it cannot be tapped again until
        // leftTime reaches 0 or this method is called with true.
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
            // Each disable restarts from 60 seconds, even if a countdown was already running,
            // because the old timer was cancelled just above.
            leftTime = 60;
            updateTimeView();
        }
    }

    /**
     * 获取验证码倒计时
     */
    public void updateTimeView() {
        // A fresh task is built on each call, but it is scheduled only when no timer exists, so
        // repeated calls do not stack countdowns.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Timer runs its tasks on a background thread, so the decrement and the text
                // change are moved to the main thread, where leftTime is also reset.
                runOnUiThread(new Runnable() { // UI thread
                    @Override
                    public void run() {
                        leftTime--;
                        // unbind sets tv_get_code to null, so a tick already queued when onDestroy
                        // cancels the timer does nothing.
                        if (tv_get_code != null) {
                            // Worked example: starting at 60, the first tick after one second
                            // shows "(59s)". The sixtieth tick brings leftTime to 0, which
                            // re-enables the button and cancels the timer through
                            // showCheckCodeEnable(true).
                            if (leftTime <= 0) {
                                showCheckCodeEnable(true);
                                tv_get_code.setText("获取验证码");
                            } else {
                                tv_get_code
                                        .setText("(" + leftTime + "s)");
                            }
                        }
                    }
                });
            }
        };

        if (timer == null) {
            // 开始发送验证码后，开启定时器，每秒计时一次
            timer = new Timer();
            // The first tick comes after 1000 ms, then one every 1000 ms.
            timer.schedule(task, 1000, 1000);
        }

    }

    @Override
    public void updateUIPostAsyncTask() {
        // Posting to rootView runs registration in a later main-thread message rather than inside
        // the SMS callback chain.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // 调用注册方法
                presenter.register(rootView, mPhone, mPassword);
            }
        });
    }

    @OnClick({R.id.tv_get_code, R.id.tv_login})
    public void onViewClicked(View view) {
        // All four fields are read before branching, so a click on either button refreshes mPhone
        // and mPassword.
        mPhone = mEtPhoneNumber.getText().toString().trim();
        mPassword = mEtPassword.getText().toString().trim();
        String again_password = mEtAgainPassword.getText().toString().trim();
        String code = mEtVerificationCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_get_code:
                // An empty phone is reported before the format check, so the user sees the more
                // specific message.
                if (TextUtils.isEmpty(mPhone)) {
                    toast("请输入手机号码");
                    break;
                }
                if (!TextUtil.isMobile(mPhone)) {
                    toast("手机号不正确");
                    break;
                }
                // Only a non-empty number that passes TextUtil.isMobile reaches the presenter.
                presenter.validphone(mPhone);
                break;
            case R.id.tv_login:
                // 验证用户输入
                if (TextUtils.isEmpty(mPassword) || TextUtils.isEmpty(again_password)) {
                    toast("请输入密码");
                    break;
                }
                if (!mPassword.equals(again_password)) {
                    toast("输入密码与确认密码不相同");
                    break;
                }
                presenter.validDate(code, mPhone, mPassword);
                break;
        }
    }

    /**
     * Kept as a field and registered with SMSSDK in initAllMembersView, unregistered in onDestroy.
     */
    private EventHandler handler;

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy, so its thread stops scheduling ticks for
        // a finishing screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // This pairs with the registration in initAllMembersView, so SMSSDK stops calling back
        // into this activity.
        SMSSDK.unregisterEventHandler(handler);
        super.onDestroy();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        // The Mob SDK is initialized before the handler is created and registered with SMSSDK.
        MobSDK.init(getContext());

        // EventHandler通过AfterEvent回调
        handler = new EventHandler() {

            @Override
            public void afterEvent(final int event, final int result,
                                   final Object data) {
                // 操作成功
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // 验证码提交成功后进行注册
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        // A verified code leads to updateUIPostAsyncTask, which then posts the
                        // register call.
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                updateUIPostAsyncTask();
                            }
                        });

                    } else if (event == SMSSDK.EVENT_GET_VOICE_VERIFICATION_CODE) {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                Toast.makeText(RegisterActivity.this,
                                        "语音验证发送", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        });

                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                Toast.makeText(RegisterActivity.this,
                                        "验证码已发送", Toast.LENGTH_SHORT).show();
                            }
                        });

                    } else if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES) {
                        // Supported-countries events are only logged.
                        Log.i("test", "test");
                    }

                } else {
                    ((Throwable) data).printStackTrace();
                    // The failure message is parsed as JSON. When it has a non-empty "detail"
                    // field, that text is toasted; otherwise nothing is shown to the user.
                    Throwable throwable = (Throwable) data;


                    throwable.printStackTrace();
                    Log.i("ssss", throwable.toString());

                    try {
                        JSONObject object = new JSONObject(throwable.getMessage());
                        final String des = object.optString("detail");
                        if (!StringUtil.isEmpty(des)) {
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    Toast.makeText(RegisterActivity.this, des, Toast.LENGTH_SHORT).show();
                                }
                            });
                            return;
                        }
                    } catch (JSONException e) {
                        // A message that is not JSON ends here after printing, with no toast.
                        e.printStackTrace();
                    }

                }
            }
        };
        // 注册监听器
        SMSSDK.registerEventHandler(handler);
    }
}
