/*
 * Login screen offering phone-and-password sign-in, WeChat and QQ sign-in through ShareSDK, and
 * links to password recovery, registration and the agreement page. Every click arrives at
 * onViewClicked, which records a login type in BaseApp's model and then either checks the form and
 * calls presenter.login or starts a third-party authorization with this activity as listener. A
 * completed authorization reaches onComplete, which sends the user id, name and icon through
 * handler so handleMessage can call presenter.loginOther with the stored type. The presenter
 * answers through successLogin or model, and either can move on to MainActivity.
 */
package com.ixvafen.zhangduo.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.MobSDK;
import com.ixvafen.zhangduo.Const.Const;
import com.ixvafen.zhangduo.R;
import com.ixvafen.zhangduo.base.BaseApp;
import com.ixvafen.zhangduo.base.ToolBarActivity;
import com.ixvafen.zhangduo.beans.LoginBean;
import com.ixvafen.zhangduo.presenter.LoginPresenter;
import com.ixvafen.zhangduo.utils.SPUtils;
import com.ixvafen.zhangduo.utils.StringUtil;
import com.ixvafen.zhangduo.utils.TextUtil;
import com.ixvafen.zhangduo.utils.ToolsUtils;
import com.ixvafen.zhangduo.view.LoginView;
import com.ixvafen.zhangduo.widget.MyDialog;

import java.util.HashMap;

public class LoginActivity extends ToolBarActivity<LoginPresenter> implements LoginView<LoginBean>, PlatformActionListener {

    @Bind(R.id.et_phone_number)
    EditText et_phone_number;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.zhangcheng)
    TextView zhangcheng;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // MobSDK is initialised here so it is ready before any click reaches ShareSDK.getPlatform
        // in onViewClicked.
        MobSDK.init(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected String provideTitle() {
        return "登录";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void successLogin(LoginBean data) {
        // The completed-login flag is stored before branching, so it is set whether the dialog
        // appears or MainActivity opens.
        SPUtils.put(this, Const.SPKey.COMPLETE_LOGIN_KEY, true);
        // When typed is 2, the user stays on this screen and must enter text in MyDialog. An empty
        // entry sends nothing, and only non-empty text goes to presenter.request.
        if (data.typed == 2) {
            //弹窗
            new MyDialog(getContext(), new MyDialog.DCListener() {
                @Override
                public void onRightBtnClick(Dialog dialog, String ed_text) {
                    if (StringUtil.isEmpty(ed_text)) return;
                    presenter.request(rootView, ed_text);
                }
            }).show();
        } else {
            startActivity(new Intent(getContext(), MainActivity.class));
            finish();
        }
    }

    @Override
    public void model(LoginBean data) {
        startActivity(new Intent(getContext(), MainActivity.class));
        finish();
    }

    @OnClick({R.id.tv_login, R.id.forget, R.id.zhangcheng, R.id.iv_wechat_login, R.id.iv_qq_login, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Type 0 marks phone login; it is recorded even when the checks below stop the
                // request.
                BaseApp.getModel().setLogintype(0);
                String tel = et_phone_number.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                // Both inputs are trimmed first, so an all-space password counts as empty. Checks
                // run in order and stop at the first failure: empty phone, then invalid phone
                // format, then empty password.
                if (StringUtil.isEmpty(tel)) {
                    snb("请输入手机号!");
                } else if (!TextUtil.isMobile(tel)) {
                    snb("手机号格式无效!");
                } else if (StringUtil.isEmpty(password)) {
                    snb("请输入密码!");
                } else {
                    presenter.login(rootView, tel, password);
                }
                break;
            case R.id.forget:
                startActivity(new Intent(getContext(), ForgetActivity.class));
                break;
            case R.id.zhangcheng:
                startActivity(new Intent(this, WebUrlActivity.class)
                        .putExtra("title", "注册协议")
                        .putExtra("url", Const.BASE_URL + "ZD/api.php/Hfive/agreement"));
                break;
            case R.id.iv_wechat_login:
                showDialog();
                // The type (2 for WeChat here, 1 for QQ below) is stored before authorization
                // starts, because handleMessage reads it back when building the loginOther
                // request.
                BaseApp.getModel().setLogintype(2);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.SSOSetting(false);
                wechat.setPlatformActionListener(this);
                wechat.showUser(null);
                break;
            case R.id.iv_qq_login:
                showDialog();
                BaseApp.getModel().setLogintype(1);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.SSOSetting(false);
                qq.setPlatformActionListener(this);
                qq.showUser(null);
                break;
            case R.id.tv_edit:
                startActivity(new Intent(getContext(), RegisterActivity.class));
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        //第三方登录需要的数据
        Message message = new Message();
        message.what = 1;
        Bundle bundle = new Bundle();
        // Only the platform's stored user id, name and icon are forwarded; the result map is not
        // read.
        bundle.putString("openid", platform.getDb().getUserId());
        bundle.putString("nickName", platform.getDb().getUserName());
        bundle.putString("image_head", platform.getDb().getUserIcon());
        message.setData(bundle);
        handler.sendMessage(message);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 1 is the only one sent, and onComplete is its only sender.
                case 1:
                    String openid = msg.getData().getString("openid");
                    String nickName = msg.getData().getString("nickName");
                    String image_head = msg.getData().getString("image_head");
                    int logintype = BaseApp.getModel().getLogintype();
                    presenter.loginOther(rootView, logintype, openid, nickName, image_head);
                    break;
            }
        }
    };

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        ToolsUtils.toast(this, "登录失败");
        // Both failure and cancel close the progress dialog that showDialog opened in
        // onViewClicked.
        dismissDialog();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        ToolsUtils.toast(this, "取消登录");
        dismissDialog();
    }

}
