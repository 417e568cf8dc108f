/*
 * Base for the app's activities. onCreate runs a fixed sequence: it inflates the layout, sets the
 * title, captures the content root, binds ButterKnife, then creates and attaches the presenter and
 * finally calls initAllMembersView, so subclasses can rely on views, rootView and presenter there.
 * It also provides a lazily built progress dialog, snackbar and toast shortcuts, class-based
 * navigation, and an optional toolbar button whose text comes from provideButton.
 */
package com.ixvafen.zhangduo.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.zhangduo.utils.ToolsUtils;

/**
 * Activity基类：标题栏、ButterKnife绑定、Presenter绑定、加载框和提示
 */
public abstract class ToolBarActivity<P extends BasePresenter> extends AppCompatActivity {
    public P presenter;
    public View rootView;
    private ProgressDialog progressDialog;

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    //标题栏右侧按钮文字，null表示没有
    protected abstract String provideButton();

    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        setTitle(provideTitle());
        // android.R.id.content is the frame that holds the inflated layout; snb anchors its
        // Snackbars on it.
        rootView = findViewById(android.R.id.content);
        // Must follow setContentView, otherwise the views to bind are not in the hierarchy yet.
        ButterKnife.bind(this);
        presenter = createPresenter();
        // A subclass may return null from createPresenter to run without a presenter.
        if (presenter != null) {
            presenter.attachView(this);
        }
        initAllMembersView();
    }

    protected void initAllMembersView() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (provideButton() != null) {
            // SHOW_AS_ACTION_ALWAYS pins the item on the toolbar instead of the overflow menu.
            menu.add(provideButton()).setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    public Context getContext() {
        return this;
    }

    public void showDialog() {
        // Built once and reused by every later showDialog call.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        // Skips show while the activity is finishing, when its window can no longer host a dialog.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void snb(String text) {
        Snackbar.make(rootView, text, Snackbar.LENGTH_SHORT).show();
    }

    public void toast(String text) {
        ToolsUtils.toast(this, text);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is not left attached to a
        // destroyed activity.
        dismissDialog();
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
