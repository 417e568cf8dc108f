/*
 * Settings screen: ToolBarActivity inflates activity_setting, sets its title, attaches a new
 * SettingPresenter and then calls initAllMembersView, where the update_password row is wired to
 * open UpdateLoginPasswordActivity.
 */
package com.ixvafen.zhangduo.activity;

import android.view.View;

import com.ixvafen.zhangduo.R;
import com.ixvafen.zhangduo.base.ToolBarActivity;
import com.ixvafen.zhangduo.presenter.SettingPresenter;

/**
 * 设置
 */
public class SettingActivity extends ToolBarActivity<SettingPresenter> {
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected String provideTitle() {
        return "设置";
    }

    @Override
    protected String provideButton() {
        // Null tells ToolBarActivity.onCreateOptionsMenu to add no toolbar button.
        return null;
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        findViewById(R.id.update_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the ToolBarActivity helper, which wraps the class in an explicit Intent.
                startActivity(UpdateLoginPasswordActivity.class);
            }
        });
    }
}
