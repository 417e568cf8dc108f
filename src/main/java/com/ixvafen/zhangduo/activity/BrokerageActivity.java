/*
 * Shows two swipeable pages, commission details and withdrawal details, each a fragment held by a
 * ViewPager and switched through a TabLayout. The base ToolBarActivity supplies the layout, title
 * and presenter through the provide and create methods.
 */
package com.ixvafen.zhangduo.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.ixvafen.zhangduo.R;
import com.ixvafen.zhangduo.adapter.MyViewPagerAdapter;
import com.ixvafen.zhangduo.base.ToolBarActivity;
import com.ixvafen.zhangduo.fragment.BrokerageDetailFragment;
import com.ixvafen.zhangduo.fragment.WithdrawaDetailFragment;
import com.ixvafen.zhangduo.presenter.BrokeragePresenter;
import com.ixvafen.zhangduo.utils.Bun;

/**
 * 佣金明细/提现明细
 */

public class BrokerageActivity extends ToolBarActivity<BrokeragePresenter> {
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_brokerage;
    }

    @Override
    protected String provideTitle() {
        return "佣金明细";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BrokeragePresenter createPresenter() {
        return new BrokeragePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // order_viewpager and order_tabLayout must both exist in activity_brokerage, or these
        // lookups return null.
        ViewPager mViewPager = findViewById(R.id.order_viewpager);
        MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        TabLayout mTabLayout = findViewById(R.id.order_tabLayout);
        // The order of addFragment calls fixes page order: index 0 is commission details and index
        // 1 is withdrawal details.
        viewPagerAdapter.addFragment(BrokerageDetailFragment.newInstance(new Bun().ok()), "佣金明细");
        mTabLayout.addTab(mTabLayout.newTab());
        viewPagerAdapter.addFragment(WithdrawaDetailFragment.newInstance(new Bun().ok()), "提现明细");
        mTabLayout.addTab(mTabLayout.newTab());
        // With a limit of 2, both pages stay alive when the user swipes away, so neither fragment
        // is recreated.
        mViewPager.setOffscreenPageLimit(2);
        //给ViewPager设置适配器
        mViewPager.setAdapter(viewPagerAdapter);
        //将TabLayout和ViewPager关联起来。
        mTabLayout.setupWithViewPager(mViewPager);
        // Opens on the commission tab, index 0.
        mViewPager.setCurrentItem(0);
    }

}
