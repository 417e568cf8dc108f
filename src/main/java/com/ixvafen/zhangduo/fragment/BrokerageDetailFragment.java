/*
 * Plugs brokerage detail pieces into the generic SwipeRefreshFragment base: a
 * BrokerageDetailPresenter, a BrokerageDetailAdapter, a vertical LinearLayoutManager and the
 * activity_brokerage_detail layout, each built when the base class calls the matching provide or
 * createPresenter hook. The list rows are of type BrokerageDetailList, and the fragment keeps no
 * fields of its own.
 */
package com.ixvafen.zhangduo.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zhangduo.R;
import com.ixvafen.zhangduo.adapter.BrokerageDetailAdapter;
import com.ixvafen.zhangduo.base.SwipeRefreshFragment;
import com.ixvafen.zhangduo.beans.BrokerageDetailList;
import com.ixvafen.zhangduo.presenter.BrokerageDetailPresenter;

public class BrokerageDetailFragment extends SwipeRefreshFragment<BrokerageDetailPresenter, BrokerageDetailAdapter,BrokerageDetailList> {
    /**
     * Extras go in through setArguments rather than a constructor, so Android can hand the same
     * arguments back when it recreates the fragment.
     */
    public static BrokerageDetailFragment newInstance(Bundle args) {
        BrokerageDetailFragment instance = new BrokerageDetailFragment();
        instance.setArguments(args);
        return instance;
    }
    @Override
    public void onItemClick(View view, int position) {
    }
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected BrokerageDetailAdapter provideAdapter() {
        // getContext() is only non-null while the fragment is attached, so the base class must
        // call this hook after attachment.
        return new BrokerageDetailAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_brokerage_detail;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BrokerageDetailPresenter createPresenter() {
        return new BrokerageDetailPresenter();
    }
}
