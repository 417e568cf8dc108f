/*
 * Loads and submits a housing-loan application for the logged-in member, whose id comes from
 * BaseApp.getModel(). getUserInfo encrypts the member id and passes the UserInfoBeans it gets back
 * to view.model. alter sends the form fields from a UserInfoBeans, plus a types value from the
 * caller, through HttpUtils.alter, then toasts 申请成功 and finishes the activity. Both methods follow
 * the same order: build the map, convert it to JSON, encrypt it with AESCrypt, strip blanks, wrap
 * it as args, show the dialog, then send the request.
 */
package com.ixvafen.zhangduo.presenter;

import android.view.View;

import com.ixvafen.zhangduo.base.BaseApp;
import com.ixvafen.zhangduo.base.BasePresenter;
import com.ixvafen.zhangduo.beans.UserInfoBeans;
import com.ixvafen.zhangduo.network.HttpUtils;
import com.ixvafen.zhangduo.network.SubscriberRes;
import com.ixvafen.zhangduo.utils.AESCrypt;
import com.ixvafen.zhangduo.utils.StringUtil;
import com.ixvafen.zhangduo.utils.ToolsUtils;
import com.ixvafen.zhangduo.view.EntityView;

import java.util.HashMap;
import java.util.Map;

public class HouseLoanPresenter extends BasePresenter<EntityView<UserInfoBeans>> {

    /**
     * User info comes from HttpUtils.Notice, the same call MyPresenter and PersonLoanPresenter
     * use, keyed only by the member id from the shared model.
     */
    public void getUserInfo(View rootView) {
        Map<String, Object> map = new HashMap<>();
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
     * The type key is always the string "1", while types carries the caller's int, and both are
     * sent. Unlike PersonLoanPresenter.alter, this method does not include the shebao, gongjijin,
     * credit or car fields.
     */
    public void alter(View rootView, UserInfoBeans userInfoBeans, int types) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getUser_id());
        map.put("type", "1");
        map.put("name", userInfoBeans.userName);
        map.put("age", userInfoBeans.age);
        map.put("tels", userInfoBeans.tels);
        map.put("marry", userInfoBeans.marry);
        map.put("city", userInfoBeans.city);
        map.put("work", userInfoBeans.work);
        map.put("workunit", userInfoBeans.workunit);
        map.put("moneytype", userInfoBeans.moneytype);
        map.put("moenylevel", userInfoBeans.moenylevel);
        map.put("house", userInfoBeans.house);
        map.put("types", types);
        String json = StringUtil.toJson(map);
        String data = null;
        // An encryption failure only prints the stack trace; data stays null and the request is
        // still sent.
        try {
            data = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String d = StringUtil.replaceBlank(data);
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("args", d);
        view.showDialog();
        HttpUtils.alter(new SubscriberRes<UserInfoBeans>(rootView) {
            @Override
            public void onSuccess(UserInfoBeans cb) {
                // On success the dialog is closed, a success toast is shown and the screen is
                // finished; the returned UserInfoBeans is not read.
                view.dismissDialog();
                ToolsUtils.toast(view.getContext(), "申请成功");

                view.finishActivity();
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, map2);

    }
}
