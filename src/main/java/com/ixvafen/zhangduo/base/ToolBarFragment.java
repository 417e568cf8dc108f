/*
 * Base for the app's fragments, mirroring ToolBarActivity. onCreateView inflates the layout
 * without attaching it, binds ButterKnife, optionally retitles the host activity, creates and
 * attaches the presenter, and then calls initAllMembersView with the new root before returning it.
 * The progress dialog is created lazily; onDestroyView dismisses it and undoes the binding.
 */
package com.ixvafen.zhangduo.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment基类：布局、ButterKnife绑定、Presenter绑定、标题和加载框
 */
public abstract class ToolBarFragment<P extends BasePresenter> extends Fragment {
    public P presenter;
    public View rootView;
    private ProgressDialog progressDialog;

    protected abstract int provideContentViewId();

    //null表示不改动所在Activity的标题
    protected abstract String provideTitle();

    public abstract P createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false because the FragmentManager attaches the returned view to container itself.
        rootView = inflater.inflate(provideContentViewId(), container, false);
        ButterKnife.bind(this, rootView);
        if (provideTitle() != null) {
            // Retitles the host activity only when a title is supplied; null leaves the activity's
            // title as it is.
            getActivity().setTitle(provideTitle());
        }
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initAllMembersView(rootView);
        return rootView;
    }

    protected void initAllMembersView(View view) {
    }

    public void showDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("加载中...");
        }
        // isAdded is checked first so getActivity is non-null when isFinishing is read.
        if (isAdded() && !getActivity().isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    public void finishActivity() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // The progressDialog object is kept, so a view created later reuses the same dialog.
        dismissDialog();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
