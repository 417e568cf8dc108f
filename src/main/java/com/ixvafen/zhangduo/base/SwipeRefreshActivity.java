/*
 * Base for screens that show a single pull-to-refresh list. After ToolBarActivity attaches the
 * presenter, initAllMembersView wires the RecyclerView with the subclass's layout manager and
 * adapter, hooks up the SwipeRefreshLayout and loads at once. Each pull calls loadData again,
 * which asks the ListPresenter for page 1. Results come back through addNews, which hands the page
 * number to adapter.addDatas.
 */
package com.ixvafen.zhangduo.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import com.ixvafen.zhangduo.R;
import com.ixvafen.zhangduo.presenter.ListPresenter;
import com.ixvafen.zhangduo.view.ArrayView;

import java.util.List;

/**
 * 下拉刷新列表Activity基类，布局需包含swipe_refresh和recycle_view
 */
public abstract class SwipeRefreshActivity<P extends ListPresenter, A extends BaseAdapter, M> extends
        ToolBarActivity<P> implements ArrayView<M>, BaseAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public A adapter;

    protected abstract A provideAdapter();

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        recyclerView = findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(provideLayoutManager());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter must exist before setAdapter and before loadData, because addNews writes
        // into it.
        adapter = provideAdapter();
        //一次加载全部数据，没有"加载更多"
        adapter.setShowFooter(false);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Runs after ToolBarActivity.onCreate has attached the presenter, and after both views and
        // the adapter are assigned, since the load's callbacks use all of them.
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

    @Override
    public void loadData() {
        // Always page 1, so a refresh reloads the list rather than appending to it.
        presenter.getList(rootView, 1, 0);
    }

    @Override
    public void addNews(List<M> newsList, int page) {
        adapter.addDatas(newsList, page);
    }
}
