/*
 * Fragment counterpart of SwipeRefreshActivity. RecycleViewFragment sets up the list, then this
 * class hides the footer, hooks up the SwipeRefreshLayout and loads at once. A pull reloads, and
 * showProgress and hideProgress drive the refresh spinner.
 */
package com.ixvafen.zhangduo.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.ixvafen.zhangduo.R;
import com.ixvafen.zhangduo.presenter.ListPresenter;

/**
 * 下拉刷新列表Fragment基类，布局需包含swipe_refresh和recycle_view
 */
public abstract class SwipeRefreshFragment<P extends ListPresenter, A extends BaseAdapter, M> extends
        RecycleViewFragment<P, A, M> implements SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        //一次加载全部数据，没有"加载更多"
        adapter.setShowFooter(false);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);
        // swipeRefreshLayout is assigned before loadData, because showProgress during the load
        // uses it.
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void showProgress() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }
}
