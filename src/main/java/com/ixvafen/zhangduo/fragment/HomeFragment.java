/*
 * Home tab: during view setup it asks HomePresenter for index data, and model fills an image
 * banner from the slides and a text ticker from the news titles. onClick opens the share or news
 * screen, or shows a loan action sheet whose choices call presenter.orders. Views are bound in
 * onCreateView and released in onDestroyView, and the ticker flips only between onStart and
 * onStop.
 */
package com.ixvafen.zhangduo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.ixvafen.zhangduo.R;
import com.ixvafen.zhangduo.activity.FenXiangActivity;
import com.ixvafen.zhangduo.activity.NewsActivity;
import com.ixvafen.zhangduo.base.ToolBarFragment;
import com.ixvafen.zhangduo.beans.HomeBean;
import com.ixvafen.zhangduo.beans.NewBean;
import com.ixvafen.zhangduo.beans.SlideBean;
import com.ixvafen.zhangduo.presenter.HomePresenter;
import com.ixvafen.zhangduo.utils.ToolsUtils;
import com.ixvafen.zhangduo.view.EntityView;

import java.util.ArrayList;
import java.util.List;

import zhangphil.iosdialog.widget.ActionSheetDialog;

public class HomeFragment extends ToolBarFragment<HomePresenter> implements EntityView<HomeBean> {
    @Bind(R.id.new_list)
    LinearLayout new_list;
    @Bind(R.id.marqueeView)
    MarqueeView marqueeView;
    @Bind(R.id.cb_banner)
    ConvenientBanner cb_banner;
    @Bind(R.id.yjdk)  //一键贷款
    RelativeLayout yjdk;
    @Bind(R.id.fenxiang)
    ImageView fenxiang;
    @OnClick({R.id.fenxiang,R.id.new_list,R.id.yjdk})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fenxiang:
                startActivity(FenXiangActivity.class);
                break;
            case R.id.new_list:
                startActivity(NewsActivity.class);
                break;
            case R.id.yjdk:
                yjdkss();
                break;
        }
    }
    void yjdkss(){//贷款申请
        // The sheet closes on back or on a tap outside it. Its car, home and credit loan items
        // pass rootView, the codes 2, 3 and 1 respectively, and their own label to
        // presenter.orders.
        new ActionSheetDialog(getContext())
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("车贷申请", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        presenter.orders(rootView,2,"车贷申请");
                    }
                }).addSheetItem("房贷申请", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                presenter.orders(rootView,3,"房贷申请");
            }
        }).addSheetItem("信用贷申请", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                presenter.orders(rootView,1,"信用贷申请");
            }
        }).show();

    }
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home;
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
        //轮播图
        final List<SlideBean> slideBeanList = data.slide;
        // Paths are collected in slide order, so banner position i maps back to
        // slideBeanList.get(i). For example, slides [A, B] give [A.imagepath, B.imagepath], and a
        // tap at position 1 sends B to presenter.slides. A null data.slide makes this loop throw
        // NullPointerException.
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
        //新闻栏目
        final List<NewBean> newsList = data.news;
        // data.news must be non-null too. The ticker's click listener below ignores the position
        // and opens NewsActivity for any line.
        List<String> newsListss = new ArrayList<>();
        for (NewBean newBean:newsList){
            newsListss.add(newBean.title);
        }
        marqueeView.startWithList(newsListss);
        marqueeView.startWithList(newsListss, R.anim.anim_bottom_in, R.anim.anim_top_out);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                startActivity(NewsActivity.class);

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onCreateView has already bound marqueeView by the time onStart runs; the matching
        // stopFlipping in onStop keeps the ticker from animating while the fragment is not
        // started.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // super.onCreateView must return the inflated root first, since the @Bind fields and the
        // @OnClick handler are resolved against it.
        butterknife.ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null, so nothing may touch them until the next
        // onCreateView.
        butterknife.ButterKnife.unbind(this);
    }

}
