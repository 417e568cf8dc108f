/*
 * Base fragment for list screens that builds a RecyclerView from a subclass layout manager,
 * adapter and optional decoration, and registers itself as the adapter's item-click listener.
 * Loading asks the ListPresenter for page 1, and addNews, the ArrayView callback, forwards each
 * page to the adapter, which replaces on the first page and appends later ones.
 */
package com.ixvafen.zhangduo.base;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.ixvafen.zhangduo.R;
import com.ixvafen.zhangduo.presenter.ListPresenter;
import com.ixvafen.zhangduo.view.ArrayView;

import java.util.List;

/**
 * 使用RecycleView列表的Fragment基类
 */
public abstract class RecycleViewFragment<P extends ListPresenter, A extends BaseAdapter, M> extends
        ToolBarFragment<P> implements BaseAdapter.OnItemClickListener, ArrayView<M> {
    @Bind(R.id.recycle_view)
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public A adapter;

    protected abstract A provideAdapter();

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected RecyclerView.ItemDecoration provideItemDecoration() {
        // Null by default, meaning no decoration is added.
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Runs after super.initAllMembersView; recyclerView must already be bound by then.
        layoutManager = provideLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = provideItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Set after provideAdapter, so the adapter must not be null here.
        adapter.setOnItemClickListener(this);

    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void loadData() {
        // Page 1 makes addDatas clear any old rows first.
        presenter.getList(rootView, 1, 0);
    }

    @Override
    public void addNews(List<M> newsList, int page) {
        adapter.addDatas(newsList, page);
    }
}
