/*
 * Supplies the news list and opens news boards. getList reuses the home-page request with an empty
 * parameter map and passes HomeBean.news to the ArrayView. bbss encrypts the item's bbsId and
 * opens the returned url in WebUrlActivity, or toasts when nothing comes back. Both methods
 * dismiss the dialog in each callback, and getList also hides the list progress in each.
 */
package com.ixvafen.zhangduo.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixvafen.zhangduo.activity.WebUrlActivity;
import com.ixvafen.zhangduo.beans.HomeBean;
import com.ixvafen.zhangduo.beans.UrlBean;
import com.ixvafen.zhangduo.beans.NewBean;
import com.ixvafen.zhangduo.network.HttpUtils;
import com.ixvafen.zhangduo.network.SubscriberRes;
import com.ixvafen.zhangduo.utils.AESCrypt;
import com.ixvafen.zhangduo.utils.StringUtil;
import com.ixvafen.zhangduo.utils.ToolsUtils;
import com.ixvafen.zhangduo.view.ArrayView;

import java.util.HashMap;
import java.util.Map;

public class NewsPresent extends ListPresenter<ArrayView<NewBean>> {
    /**
     * Context used to start WebUrlActivity from bbss.
     */
    private Context context;

    public NewsPresent(Context context) {
        this.context = context;
    }

    @Override
    public void getList(View rootView, int page, int count) {
        HashMap<String, Object> map2 = new HashMap<>();
        view.showDialog();
        HttpUtils.homepage(new SubscriberRes<HomeBean>(rootView) {
            @Override
            public void onSuccess(HomeBean cb) {
                view.dismissDialog();
                view.hideProgress();
                // The whole list comes in one batch; the requested page is passed on, so page 1
                // replaces the list.
                view.addNews(cb.news, page);
            }

            @Override
            public void completeDialog() {
                // hideProgress is called here as well as in onSuccess, so the refresh indicator is
                // stopped from either callback.
                view.dismissDialog();
                view.hideProgress();
            }
        },map2);
    }


    //版块信息
    public void bbss(View rootView, NewBean newBean, String title) {
        // Same as HomePresenter.bbss: the bbsId is the only argument, and newBean must be
        // non-null.
        Map<String, Object> map = new HashMap<>();
        map.put("bbsId", newBean.bbsId);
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
        HttpUtils.bbss(new SubscriberRes<UrlBean>(rootView) {
            @Override
            public void onSuccess(UrlBean cb) {
                view.dismissDialog();
                if (cb != null) {
                    context.startActivity(new Intent(context, WebUrlActivity.class).putExtra("title", title).putExtra("url", cb.url));
                } else {
                    ToolsUtils.toast(view.getContext(), "未加载到数据");
                }
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, map2);
    }
}
