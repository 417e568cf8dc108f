/*
 * Drives the installment application screen: getUserInfo loads the member's saved details into the
 * view, and alter sends the edited form back. Both build a JSON map, encrypt it with AESCrypt,
 * pass it through StringUtil.replaceBlank and post it as the single args field. Both show a dialog
 * that either callback dismisses.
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

/**
 * @projectName zhangduo
 * @package com.ixvafen.zhangduo.presenter
 * @usedesc 申请分期
 */
public class CarLoanPresenter extends BasePresenter<EntityView<UserInfoBeans>> {


    /**
     * Fetches through the Notice endpoint, keyed only by the logged-in member id from BaseApp.
     */
    public void getUserInfo(View loading) {

        // 加密
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("memberId", BaseApp.getModel().getUser_id());

        String s = StringUtil.toJson(map1);

        String data = null;
        try {
            data = AESCrypt.getInstance().encrypt(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String d = StringUtil.replaceBlank(data);
        Map<String, Object> map = new HashMap<>();
        map.put("args", d);

        view.showDialog();
        // On success, the view gets the bean unchanged; completeDialog only closes the dialog.
        HttpUtils.Notice(new SubscriberRes<UserInfoBeans>(loading) {
            @Override
            public void onSuccess(UserInfoBeans loginBean) {
                view.dismissDialog();
                view.model(loginBean);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, map);
    }

    /**
     * 保存修改信息参数
     */
    public void alter(View loading, UserInfoBeans bean, int types) {

        // 加密
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("memberId", BaseApp.getModel().getUser_id());
        // type is always the string 1 here, while types comes from the caller as an int; both are
        // sent.
        map1.put("type", "1");
        map1.put("name", bean.userName);
        map1.put("age", bean.age);
        map1.put("tels", bean.tels);
        map1.put("marry", bean.marry);
        map1.put("city", bean.city);
        map1.put("work", bean.work);
        map1.put("workunit", bean.workunit);
        map1.put("moneytype", bean.moneytype);
        // Keys are sent exactly as written, including moenylevel; renaming one changes the field
        // the server receives.
        map1.put("moenylevel", bean.moenylevel);
        map1.put("car", bean.car);

        map1.put("types", types);

        String s = StringUtil.toJson(map1);

        String data = null;
        try {
            data = AESCrypt.getInstance().encrypt(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String d = StringUtil.replaceBlank(data);
        Map<String, Object> map = new HashMap<>();
        map.put("args", d);


        view.showDialog();
        HttpUtils.alter(new SubscriberRes<UserInfoBeans>(loading) {
            @Override
            public void onSuccess(UserInfoBeans loginBean) {
                view.dismissDialog();
                // Success closes the screen after the toast; on the completeDialog path, the
                // dialog closes and the screen stays open.
                ToolsUtils.toast(view.getContext(), "申请成功");
                view.finishActivity();

            }

            @Override
            public void completeDialog() {
                view.dismissDialog();

            }
        }, map);
    }
}
