/*
 * Loan tab, fed by the same HomePresenter and HomeBean types as the home tab. It requests the
 * index data during view setup, and model fills a slide banner, an industry ticker from each news
 * item's content and a notice ticker from each notice. Three loan entry views call
 * presenter.orders directly, and both tickers flip only between onStart and onStop.
 */
package com.ixvafen.zhangduo.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.ixvafen.zhangduo.R;
import com.ixvafen.zhangduo.base.ToolBarFragment;
import com.ixvafen.zhangduo.beans.HomeBean;
import com.ixvafen.zhangduo.beans.NewBean;
import com.ixvafen.zhangduo.beans.NoticeBean;
import com.ixvafen.zhangduo.beans.SlideBean;
import com.ixvafen.zhangduo.presenter.HomePresenter;
import com.ixvafen.zhangduo.utils.ToolsUtils;
import com.ixvafen.zhangduo.view.EntityView;

import java.util.ArrayList;
import java.util.List;

public class LoanFragment extends ToolBarFragment<HomePresenter> implements EntityView<HomeBean> {
    @Bind(R.id.cb_banner)
    ConvenientBanner cb_banner;
    @Bind(R.id.marqueeView)
    MarqueeView marqueeView;
    @Bind(R.id.marqueeViewTwo)
    MarqueeView marqueeViewTwo;

    @OnClick({R.id.chedai,R.id.fangdai,R.id.xinyongdai})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.chedai:
                presenter.orders(rootView,2,"车贷申请");
                break;
            case R.id.fangdai:
                presenter.orders(rootView,3,"房贷申请");
                break;
            case R.id.xinyongdai:
                presenter.orders(rootView,1,"信用贷申请");
                break;
        }
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_loan;
    }

    @Override
    protected String provideTitle() {
        return "掌舵";
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(getContext());
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        presenter.getIndex(rootView);
    }
    @Override
    public void model(HomeBean data) {
        final List<SlideBean> slideBeanList = data.slide;
        // Paths keep slide order, so a banner tap at position i resolves to slideBeanList.get(i).
        // data.slide, data.news and data.notice must all be non-null, or the matching loop throws.
        List<String> url = new ArrayList<>();
        for (SlideBean slideBean:slideBeanList){
            url.add(slideBean.imagepath);
        }
        ToolsUtils.initBannerSetting(cb_banner,url);
        cb_banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SlideBean slideBean=slideBeanList.get(position);
                presenter.slides(rootView,slideBean,"轮播图");
            }
        });
        //行业
        final List<NewBean> newsList = data.news;
        // Lines come from content rather than title and keep newsList order, so a tap at position
        // 1 passes the second NewBean to presenter.bbss along with the industry consulting label.
        List<String> news = new ArrayList<>();
        for (NewBean newBean:newsList){
            news.add(newBean.content);
        }
        marqueeView.startWithList(news);
        marqueeView.startWithList(news, R.anim.anim_bottom_in, R.anim.anim_top_out);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                NewBean newBean=newsList.get(position);
                presenter.bbss(rootView,newBean,"行业咨询");
            }
        });
        //公告
        final List<NoticeBean> noticeBeanList = data.notice;
        List<String> notice = new ArrayList<>();
        for (NoticeBean noticeBean:noticeBeanList){
            // Each notice contributes its cotent field. The click listener below needs no lookup,
            // because it toasts the tapped line's own text.
            notice.add(noticeBean.cotent);
        }
        marqueeViewTwo.startWithList(notice);
        marqueeViewTwo.startWithList(notice, R.anim.anim_bottom_in, R.anim.anim_top_out);
        marqueeViewTwo.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Toast.makeText(getContext(), textView.getText(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both tickers must already be bound here, and each start is paired with a stop in onStop.
        marqueeView.startFlipping();
        marqueeViewTwo.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
        marqueeViewTwo.stopFlipping();
    }
}
