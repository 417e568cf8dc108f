/*
 * Profile tab: each time it resumes it asks MyPresenter for the user's info. model caches the
 * UserInfoBeans, shows the name and loads the avatar through Glide with a circle transform.
 * onClick needs the cached bean to open the profile screen or show the invitation code. It opens
 * the brokerage and settings screens, or asks the presenter for the about content, without that
 * bean.
 */
package com.ixvafen.zhangduo.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.zhangduo.R;
import com.ixvafen.zhangduo.activity.BrokerageActivity;
import com.ixvafen.zhangduo.activity.SettingActivity;
import com.ixvafen.zhangduo.activity.UserInfoActivity;
import com.ixvafen.zhangduo.base.ToolBarFragment;
import com.ixvafen.zhangduo.beans.UserInfoBeans;
import com.ixvafen.zhangduo.presenter.MyPresenter;
import com.ixvafen.zhangduo.utils.GlideCircle;
import com.ixvafen.zhangduo.utils.StringUtil;
import com.ixvafen.zhangduo.utils.TextUtil;
import com.ixvafen.zhangduo.view.EntityView;

public class MyFragment extends ToolBarFragment<MyPresenter> implements EntityView<UserInfoBeans> {
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.img)
    ImageView img;
    /**
     * This is null until the first model() call, so the img and request branches then do nothing.
     */
    private UserInfoBeans userInfoBeans;
    @OnClick({R.id.img,R.id.request,R.id.aboutUs,R.id.setting,R.id.brokerage})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.img:
                // The whole bean travels in the Intent under the key userInfoBeans, so a receiver
                // must read it with that exact key.
                if (userInfoBeans != null) startActivity(new Intent(getActivity(), UserInfoActivity.class).putExtra("userInfoBeans",userInfoBeans));
                break;
            case R.id.request:
                // The dialog shows the cached request field as the invitation code, and its
                // confirm button only dismisses it.
                if (userInfoBeans != null) new AlertDialog.Builder(getContext()).setTitle("我的邀请码").setMessage(userInfoBeans.request).setPositiveButton("确定",null).show();
                break;
            case R.id.brokerage:
                startActivity(new Intent(getActivity(),BrokerageActivity.class));
                break;
            case R.id.aboutUs:
                presenter.aboutmes(rootView);
                break;
            case R.id.setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }

    }
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_my;
    }

    @Override
    protected String provideTitle() {
        return "掌舵";
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than once reloads the name and avatar whenever the tab returns to
        // the foreground, for example after coming back from UserInfoActivity.
        presenter.getUserInfo(rootView);
    }
    @Override
    public void model(UserInfoBeans data) {
        userInfoBeans=data;
        TextUtil.setText(userName,data.userName);
        RequestOptions mOptions = new RequestOptions().centerCrop().transform(new GlideCircle(getContext()));
        // When StringUtil reports the image URL empty, no load starts and the ImageView keeps
        // whatever it already showed.
        if(!StringUtil.isEmpty(data.img)) {
            Glide.with(this).load(data.img).apply(mOptions).into(img);
        }
    }
}
