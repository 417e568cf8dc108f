/*
 * Handles sign-in for a LoginView: login sends a phone number and password, loginOther sends a
 * third-party profile, and request submits a referrer code for the current member. Each method
 * encrypts its map with AESCrypt into the single args parameter, shows the dialog and dismisses it
 * in both callbacks. After a successful login, either path copies the returned LoginBean into the
 * shared model from BaseApp.getModel() and marks it logged in before calling view.successLogin.
 * Other presenters later read the member id from that model.
 */
package com.ixvafen.zhangduo.presenter;

import android.view.View;

import com.ixvafen.zhangduo.base.BaseApp;
import com.ixvafen.zhangduo.base.BasePresenter;
import com.ixvafen.zhangduo.beans.LoginBean;
import com.ixvafen.zhangduo.network.HttpUtils;
import com.ixvafen.zhangduo.network.SubscriberRes;
import com.ixvafen.zhangduo.utils.AESCrypt;
import com.ixvafen.zhangduo.utils.StringUtil;
import com.ixvafen.zhangduo.view.LoginView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView<LoginBean>> {
    /**
     * 登录
     */
    public void login(View rootView, String logintel, String loginpassword) {
        // Nothing here checks for empty or null input; tel and password go into the map exactly as
        // given.
        Map<String, Object> map = new HashMap<>();
        map.put("tel", logintel);
        map.put("password", loginpassword);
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
        HttpUtils.Login(new SubscriberRes<LoginBean>(rootView) {
            @Override
            public void onSuccess(LoginBean cb) {
                view.dismissDialog();
                // The model is filled before successLogin is called, so whatever the view does
                // next already sees the login state and member id.
                BaseApp.getModel().setLogin(true);
                BaseApp.getModel().setUser_id(cb.memberId);
                BaseApp.getModel().setUsername(cb.userName);
                BaseApp.getModel().setUserPhone(cb.tels);
                BaseApp.getModel().setPassword(cb.password);
                BaseApp.getModel().setImagePath(cb.img);
                // cb.request is stored through setPhone, while cb.tels goes to setUserPhone.
                BaseApp.getModel().setPhone(cb.request);
                view.successLogin(cb);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, map2);
    }

    /**
     * 第三方登录
     */
    public void loginOther(View rootView, int logintype, String openid, String nickName, String image_head) {
        // The map carries the caller's nickname, avatar, login type and open_id, plus a fixed
        // request value that is the same on every call.
        Map<String, Object> map = new HashMap<>();
        map.put("userName", nickName);
        map.put("img", image_head);
        map.put("type", logintype);
        map.put("open_id", openid);
        map.put("request", "0097695o");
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
        // Uses HttpUtils.Logins rather than Login, but handles success exactly as login does.
        HttpUtils.Logins(new SubscriberRes<LoginBean>(rootView) {
            @Override
            public void onSuccess(LoginBean cb) {
                view.dismissDialog();
                BaseApp.getModel().setLogin(true);
                BaseApp.getModel().setUser_id(cb.memberId);
                BaseApp.getModel().setUsername(cb.userName);
                BaseApp.getModel().setUserPhone(cb.tels);
                BaseApp.getModel().setPassword(cb.password);
                BaseApp.getModel().setImagePath(cb.img);
                BaseApp.getModel().setPhone(cb.request);
                view.successLogin(cb);

            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, map2);
    }

    //推荐人
    public void request(View rootView, String ed_text) {
        // Sends the stored member id together with the entered referrer text; the reply arrives as
        // a list of LoginBean.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getUser_id());
        map.put("request", ed_text);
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
        HttpUtils.request(new SubscriberRes<ArrayList<LoginBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<LoginBean> cb) {
                view.dismissDialog();
                // Only the first entry of the returned list is passed to the view; an empty list
                // leaves the screen as it is.
                if (!cb.isEmpty()) view.model(cb.get(0));
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, map2);
    }
}
