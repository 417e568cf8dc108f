/*
 * Serves the personal page. getUserInfo fetches the current member's details through
 * HttpUtils.Notice and passes them to view.model. aboutmes fetches a url and opens it in
 * WebUrlActivity under the fixed title 关于我们. Both methods show the dialog before the request and
 * dismiss it in onSuccess and completeDialog; only getUserInfo encrypts its arguments, while
 * aboutmes sends an empty map.
 */
package com.ixvafen.zhangduo.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixvafen.zhangduo.activity.WebUrlActivity;
import com.ixvafen.zhangduo.base.BaseApp;
import com.ixvafen.zhangduo.base.BasePresenter;
import com.ixvafen.zhangduo.beans.UrlBean;
import com.ixvafen.zhangduo.beans.UserInfoBeans;
import com.ixvafen.zhangduo.network.HttpUtils;
import com.ixvafen.zhangduo.network.SubscriberRes;
import com.ixvafen.zhangduo.utils.AESCrypt;
import com.ixvafen.zhangduo.utils.StringUtil;
import com.ixvafen.zhangduo.utils.ToolsUtils;
import com.ixvafen.zhangduo.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class MyPresenter extends BasePresenter<EntityView<UserInfoBeans>> {
    /**
     * Used only to start WebUrlActivity; toasts go through view.getContext instead.
     */
    private Context context;

    public MyPresenter(Context context) {
        this.context = context;
    }

    //获取用户信息
    public void getUserInfo(View rootView) {
        Map<String, Object> map = new HashMap<>();
        // The member id comes from the shared model filled at login; JSON conversion, encryption
        // and blank stripping follow as in the other presenters.
        map.put("memberId", BaseApp.getModel().getUser_id());
        String json = StringUtil.toJson(map);
        String data = null;
        try {
            data = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String d = StringUtil.replaceBlank(data);
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("args", d);
        view.showDialog();
        HttpUtils.Notice(new SubscriberRes<UserInfoBeans>(rootView) {
            @Override
            public void onSuccess(UserInfoBeans cb) {
                view.dismissDialog();
                view.model(cb);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, map2);
    }

    /**
     * 关于我们
     * @param rootView
     */
    public void aboutmes(View rootView) {
        HashMap<String, Object> map2 = new HashMap<>();
        view.showDialog();
        HttpUtils.aboutmes(new SubscriberRes<UrlBean>(rootView) {
            @Override
            public void onSuccess(UrlBean cb) {
                view.dismissDialog();
                // A null response shows 未加载到数据 rather than opening WebUrlActivity without a url.
                if (cb != null) {
                    context.startActivity(new Intent(context, WebUrlActivity.class).putExtra("title","关于我们").putExtra("url",cb.url));
                }else {
                    ToolsUtils.toast(view.getContext(), "未加载到数据");
                }
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        },map2);

    }
}
