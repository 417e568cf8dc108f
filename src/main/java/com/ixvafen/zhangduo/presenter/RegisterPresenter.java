/*
 * Validates phone, code and password input for sign-up, reporting the first failed rule through
 * view.snb, and otherwise calls the SMS SDK or the registration endpoint. validphone requests an
 * SMS code, validDate submits the code the user typed, and register sends the credentials, though
 * none of them checks that the previous one ran. Register's payload is a JSON map that is
 * encrypted, stripped of blanks and sent under the single key "args", with a loading dialog that
 * either callback closes.
 */
package com.ixvafen.zhangduo.presenter;

import android.content.Context;
import android.view.View;

import cn.smssdk.SMSSDK;

import com.ixvafen.zhangduo.base.BasePresenter;
import com.ixvafen.zhangduo.beans.LoginBean;
import com.ixvafen.zhangduo.network.HttpUtils;
import com.ixvafen.zhangduo.network.SubscriberRes;
import com.ixvafen.zhangduo.utils.AESCrypt;
import com.ixvafen.zhangduo.utils.StringUtil;
import com.ixvafen.zhangduo.utils.TextUtil;
import com.ixvafen.zhangduo.view.RegisterView;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<RegisterView<LoginBean>> {
    private Context context;

    public RegisterPresenter(Context context) {
        this.context = context;
    }

    /**
     * The empty check comes first so a blank number gets its own message instead of the format
     * error; view.verification() is called right after the code request is issued, not on its
     * outcome.
     */
    public void validphone(String userphone){
        if (StringUtil.isEmpty(userphone)) {
            view.snb("手机号不能为空!");
        } else if (!TextUtil.isMobile(userphone)) {
            view.snb("手机号格式无效!");
        } else {
            SMSSDK.getVerificationCode("86", userphone);
            view.verification();
        }
    }

    public void validDate(String code, String userphone, String password) {
        if (StringUtil.isEmpty(userphone)) {
            view.snb("手机号不能为空!");
        } else if (!TextUtil.isMobile(userphone)) {
            view.snb("手机号格式无效!");
        } else if (code.length() != 4) {
            view.snb("验证码格式无效!");
        } else if (StringUtil.isEmpty(password)) {
            view.snb("密码不能为空!");
        } else {
            // Nothing is sent to the view here; this method does not itself report whether the
            // code matched.
            SMSSDK.submitVerificationCode("86", userphone, code);
        }
    }


    public void register(View rootView, String tel,String password) {

        if (StringUtil.isEmpty(tel)) {
            view.snb("手机号不能为空!");
        } else if (!TextUtil.isMobile(tel)) {
            view.snb("手机号格式无效!");
        }  else if (StringUtil.isEmpty(password)) {
            view.snb("密码不能为空!");
        } else {
            // The password goes into the map as given; the encryption below covers the whole JSON.
            HashMap<String, Object> map = new HashMap<>();
            map.put("password", password);
            map.put("tel", tel);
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
            // Shown before the request so that both callbacks have a dialog to dismiss.
            view.showDialog();
            HttpUtils.Register(new SubscriberRes<LoginBean>(rootView) {
                @Override
                public void onSuccess(LoginBean cb) {
                    view.dismissDialog();
                    view.registerSuccess(cb);
                }

                @Override
                public void completeDialog() {
                    view.dismissDialog();
                }
            }, m);
        }
    }

}
