/*
 * Lets the user change the login password. onViewClicked trims the old, new and confirmation
 * entries and stops with a toast at the first empty one, or when new and confirmation differ.
 * Otherwise it passes the old and new passwords to presenter.updatePassword. The presenter reports
 * back through success, which toasts and closes the screen.
 */
package com.ixvafen.zhangduo.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.zhangduo.R;
import com.ixvafen.zhangduo.base.ToolBarActivity;
import com.ixvafen.zhangduo.presenter.UpdateLoginPassworPresenter;
import com.ixvafen.zhangduo.utils.StringUtil;
import com.ixvafen.zhangduo.utils.ToolsUtils;
import com.ixvafen.zhangduo.view.StateView;

/**
 * 修改密码
 */

public class UpdateLoginPasswordActivity extends ToolBarActivity<UpdateLoginPassworPresenter> implements StateView {

    @Bind(R.id.old_login)
    EditText oldLogin;
    @Bind(R.id.new_login)
    EditText newLogin;
    @Bind(R.id.new_login_two)
    EditText newLoginTwo;

    @OnClick({R.id.bt_update_login})
    public void onViewClicked(View view) {

        String old_passwor;
        String new_password;
        String new_password_two;
        switch (view.getId()) {
            case R.id.bt_update_login:
                // Trimming drops surrounding spaces, so for example "abc " and "abc" count as the
                // same password in the match check below.
                old_passwor = oldLogin.getText().toString().trim();
                new_password = newLogin.getText().toString().trim();
                new_password_two = newLoginTwo.getText().toString().trim();
                // Checks run in this order and return at the first failure, so only one message is
                // shown per tap.
                if (StringUtil.isEmpty(old_passwor)) {
                    ToolsUtils.toast(getContext(), "请输入原密码");
                    return;
                }

                if (StringUtil.isEmpty(new_password)) {
                    ToolsUtils.toast(getContext(), "请输入新密码");
                    return;
                }

                if (StringUtil.isEmpty(new_password_two)) {
                    ToolsUtils.toast(getContext(), "请输入确认密码");
                    return;
                }
                if (!new_password.equals(new_password_two)) {
                    ToolsUtils.toast(getContext(), "新密码与确认密码不一致");
                    return;
                }
                presenter.updatePassword(rootView, old_passwor, new_password);
                break;
        }

    }

    @Override
    public void verification() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_update_login_password;
    }

    @Override
    protected String provideTitle() {
        return "修改密码";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public UpdateLoginPassworPresenter createPresenter() {
        return new UpdateLoginPassworPresenter();
    }

    @Override
    public void success() {
        ToolsUtils.toast(getContext(), "修改成功");
        finish();
    }
}
