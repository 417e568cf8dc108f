/*
 * Plugs WithdrawaDetail pieces into the generic SwipeRefreshFragment base: a
 * WithdrawaDetailPresenter, a WithdrawaDetailAdapter, a vertical LinearLayoutManager and the
 * activity_withdrawa_detail layout, each built when the base class calls its hook. It matches
 * BrokerageDetailFragment hook for hook, differing only in types and layout, and keeps no fields
 * of its own.
 */
package com.ixvafen.zhangduo.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zhangduo.R;
import com.ixvafen.zhangduo.adapter.WithdrawaDetailAdapter;
import com.ixvafen.zhangduo.base.SwipeRefreshFragment;
import com.ixvafen.zhangduo.beans.WithdrawaDetailList;
import com.ixvafen.zhangduo.presenter.WithdrawaDetailPresenter;

public class WithdrawaDetailFragment extends SwipeRefreshFragment<WithdrawaDetailPresenter, WithdrawaDetailAdapter,WithdrawaDetailList> {
    /**
     * Extras go in through setArguments rather than a constructor, so Android can restore them if
     * it recreates the fragment.
     */
    public static WithdrawaDetailFragment newInstance(Bundle args) {
        WithdrawaDetailFragment instance = new WithdrawaDetailFragment();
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
    protected WithdrawaDetailAdapter provideAdapter() {
        // Needs an attached fragment, since getContext() is null otherwise.
        return new WithdrawaDetailAdapter(getContext());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_withdrawa_detail;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public WithdrawaDetailPresenter createPresenter() {
        return new WithdrawaDetailPresenter();
    }
}
