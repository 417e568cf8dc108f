/*
 * Drives the home screen: each public method shows the view's loading dialog, sends a request
 * through HttpUtils with a SubscriberRes callback bound to the root view, and dismisses the dialog
 * in both onSuccess and completeDialog. getIndex and isok send an empty parameter map. orders,
 * bbss and slides put one id into a map, turn it into JSON with StringUtil, encrypt it with
 * AESCrypt, strip blanks and send the result as the single "args" entry. Those three then open
 * WebUrlActivity with the caller's title and the returned url, or toast a notice when the response
 * is null.
 */
package com.ixvafen.zhangduo.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixvafen.zhangduo.activity.WebUrlActivity;
import com.ixvafen.zhangduo.base.BasePresenter;
import com.ixvafen.zhangduo.beans.HomeBean;
import com.ixvafen.zhangduo.beans.UrlBean;
import com.ixvafen.zhangduo.beans.IsOkBean;
import com.ixvafen.zhangduo.beans.NewBean;
import com.ixvafen.zhangduo.beans.SlideBean;
import com.ixvafen.zhangduo.network.HttpUtils;
import com.ixvafen.zhangduo.network.SubscriberRes;
import com.ixvafen.zhangduo.utils.AESCrypt;
import com.ixvafen.zhangduo.utils.StringUtil;
import com.ixvafen.zhangduo.utils.ToolsUtils;
import com.ixvafen.zhangduo.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter extends BasePresenter<EntityView<HomeBean>> {
    /**
     * Context given by the creator and used only to start WebUrlActivity; toasts use the view's
     * context instead.
     */
    private Context context;

    public HomePresenter(Context context) {
        this.context = context;
    }

    /**
     * Loads the home page data and hands the whole HomeBean to view.model; the request takes no
     * parameters, so map2 stays empty.
     */
    public void getIndex(View rootView) {
        HashMap<String, Object> map2 = new HashMap<>();
        view.showDialog();
        HttpUtils.homepage(new SubscriberRes<HomeBean>(rootView) {
            @Override
            public void onSuccess(HomeBean cb) {
                view.dismissDialog();
                view.model(cb);
            }

            // Dismissing here as well as in onSuccess closes the dialog whichever of the two
            // callbacks SubscriberRes invokes.
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        },map2);
    }


    /**
     * 按类型获取页面地址并打开
     */
    public void orders(View rootView, int type, String title) {
        // The page type is the only argument and goes through the same JSON, encrypt and
        // strip-blanks sequence as the other encrypted requests.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        String json = StringUtil.toJson(map);
        String data = null;
        // If encryption throws, the stack trace is printed and data stays null, and that null
        // still goes on to replaceBlank and into the request.
        try {
            data = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Blanks are removed from the encrypted text before it is sent as the args value.
        String d = StringUtil.replaceBlank(data);
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("args", d);
        view.showDialog();
        HttpUtils.orderss(new SubscriberRes<UrlBean>(rootView) {
            @Override
            public void onSuccess(UrlBean cb) {
                view.dismissDialog();
                // A null response shows the 未加载到数据 toast instead of opening a page; a non-null one
                // opens WebUrlActivity with the caller's title and cb.url as extras.
                if (cb != null) {
                    context.startActivity(new Intent(context,WebUrlActivity.class).putExtra("title",title).putExtra("url",cb.url));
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

    /**
     * Requests an IsOkBean with no parameters; the result only feeds a toast and is never passed
     * to view.model.
     */
    public void isok(View rootView){
        HashMap<String, Object> map2 = new HashMap<>();
        view.showDialog();
        HttpUtils.isok(new SubscriberRes<IsOkBean>(rootView) {
            @Override
            public void onSuccess(IsOkBean cb) {
                // The toast shows the name of the first DataBean entry, if any. Concatenating with
                // the empty string turns a null name into "null". The toast appears before the
                // dialog is dismissed.
                if (!cb.DataBean.isEmpty()) Toast.makeText(view.getContext(), ""+cb.DataBean.get(0).getName(), Toast.LENGTH_SHORT).show();
                view.dismissDialog();
            }
            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        },map2);

    }


    /**
     * 版块
     * @param rootView
     * @param newBean
     */
    public void bbss(View rootView, NewBean newBean, String title) {
        // Same encrypt-and-send sequence as orders, keyed by newBean.bbsId; newBean must be
        // non-null because bbsId is read before any request is made.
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
                    context.startActivity(new Intent(context,WebUrlActivity.class).putExtra("title",title).putExtra("url",cb.url));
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


    /**
     * 轮询图
     * @param rootView
     * @param slideBean
     */
    public void slides(View rootView,SlideBean slideBean,String title) {
        // Same sequence keyed by slideBean.slideId; the page title comes from the caller, not from
        // the response.
        Map<String, Object> map = new HashMap<>();
        map.put("slideId", slideBean.slideId);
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
        HttpUtils.slides(new SubscriberRes<UrlBean>(rootView) {
            @Override
            public void onSuccess(UrlBean cb) {
                view.dismissDialog();
                if (cb != null) {
                    context.startActivity(new Intent(context,WebUrlActivity.class).putExtra("title",title).putExtra("url",cb.url));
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
