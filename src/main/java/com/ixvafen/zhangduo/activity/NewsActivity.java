/*
 * News list screen built on SwipeRefreshActivity. It supplies the base class with the layout, the
 * title, the presenter, a vertical linear layout manager and a NewsAdapter. A tapped item is
 * looked up in the adapter's data by position and passed to presenter.bbss together with the root
 * view and the label "行业咨询".
 */
package com.ixvafen.zhangduo.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zhangduo.R;
import com.ixvafen.zhangduo.adapter.NewsAdapter;
import com.ixvafen.zhangduo.base.SwipeRefreshActivity;
import com.ixvafen.zhangduo.beans.NewBean;
import com.ixvafen.zhangduo.presenter.NewsPresent;

public class NewsActivity extends SwipeRefreshActivity<NewsPresent, NewsAdapter, NewBean> {
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_news;
    }

    @Override
    protected String provideTitle() {
        return "新闻资讯";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public NewsPresent createPresenter() {
        return new NewsPresent(getContext());
    }

    //提供布局管理器
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    //提供适配器
    @Override
    protected NewsAdapter provideAdapter() {
        return new NewsAdapter(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes adapter.mData directly, so it must fall within that list's bounds.
        NewBean data = adapter.mData.get(position);
        presenter.bbss(rootView,data,"行业咨询");
    }
}
