/*
 * Handles the password-reset screen. It checks phone and password input and reports the first
 * failed check through view.snb. Once the checks pass, it either asks SMSSDK for a verification
 * code, submits an entered code to SMSSDK, or posts the encrypted phone and new password to the
 * server. Each method stops at its first failed check, so only one message shows at a time.
 */
package com.ixvafen.zhangduo.presenter;

import android.view.View;

import cn.smssdk.SMSSDK;

import com.ixvafen.zhangduo.base.BasePresenter;
import com.ixvafen.zhangduo.beans.LoginBean;
import com.ixvafen.zhangduo.network.HttpUtils;
import com.ixvafen.zhangduo.network.SubscriberRes;
import com.ixvafen.zhangduo.utils.AESCrypt;
import com.ixvafen.zhangduo.utils.StringUtil;
import com.ixvafen.zhangduo.utils.TextUtil;
import com.ixvafen.zhangduo.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @projectName zhangduo
 * @package com.ixvafen.zhangduo.presenter
 * @usedesc 忘记密码
 */
public class ForgetPresenter extends BasePresenter<StateView<LoginBean>> {

    public void forgetPassword(View loading, String phone, String password){
        // Checks run in order: empty phone, then format via TextUtil.isMobile, then empty
        // password; the request is sent only when all three pass.
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空!");
        } else if (!TextUtil.isMobile(phone)) {
            view.snb("手机号格式无效!");
        } else if (StringUtil.isEmpty(password)) {
            view.snb("密码不能为空!");
        } else {
            //  加密
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("tel", phone);
            map1.put("password", password);
            String s = StringUtil.toJson(map1);
            String data = null;
            try {
                data = AESCrypt.getInstance().encrypt(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String d = StringUtil.replaceBlank(data);
            HashMap<String, Object> map = new HashMap<>();
            map.put("args", d);

            view.showDialog();
            // The returned list is not read; reaching onSuccess is what tells the view the reset
            // worked.
            HttpUtils.ForgetPassword(new SubscriberRes<ArrayList<LoginBean>>(loading) {
                @Override
                public void onSuccess(ArrayList<LoginBean> bean) {
                    view.dismissDialog();
                    view.success();

                }

                @Override
                public void completeDialog() {
                    view.dismissDialog();
                }
            }, map);




        }
    }


    /**
     * 获取验证码
     */
    public void validphone(String userphone) {
        if (StringUtil.isEmpty(userphone)) {
            view.snb("手机号不能为空!");
        } else if (!TextUtil.isMobile(userphone)) {
            view.snb("手机号格式无效!");
        } else {
            // Sends the fixed code 86 with the number; view.verification is called right after
            // this call, without waiting for any result here.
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
            // Only submits the code to SMSSDK; this method sends nothing to the server and does
            // not call forgetPassword.
            SMSSDK.submitVerificationCode("86", userphone, code);
        }


    }
}
