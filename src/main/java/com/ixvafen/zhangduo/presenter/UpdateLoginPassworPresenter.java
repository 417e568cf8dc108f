/*
 * Sends a password change for the current member. It packs the member id from BaseApp's model with
 * the old and new passwords into JSON, encrypts it, strips blanks and posts it under "args" to
 * alterPassword. No input is checked here, so empty passwords reach the request unless the caller
 * rejects them. A loading dialog opens before the call and each callback closes it.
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
import com.ixvafen.zhangduo.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UpdateLoginPassworPresenter extends BasePresenter<StateView> {
    public void updatePassword(View rootView,String old_passwor, String new_password) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getUser_id());
        map.put("old", old_passwor);
        map.put("password", new_password);
        String json=StringUtil.toJson(map);
        String data = null;
        try {
            data = AESCrypt.getInstance().encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String d=StringUtil.replaceBlank(data);
        HashMap<String, Object> m = new HashMap<>();
        m.put("args", d);
        view.showDialog();
        // The response list is typed but never read; success() fires on any successful callback,
        // even for an empty list.
        HttpUtils.alterPassword(new SubscriberRes<ArrayList<UserInfoBeans>>(rootView) {
            @Override
            public void onSuccess(ArrayList<UserInfoBeans> cb) {
                view.dismissDialog();
                view.success();
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, m);
    }
}
