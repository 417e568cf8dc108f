/*
 * Drives the profile screen: config opens the image selector to pick or shoot one cropped photo,
 * uploadAvatar posts a chosen file as multipart, and alterSex and alterUserName send single-field
 * edits. Every request starts from a map carrying the member id from BaseApp's model. That map is
 * turned into JSON, encrypted with the AESCrypt singleton and stripped of blanks before going out
 * as "args". Each request shows the loading dialog first and relies on both SubscriberRes
 * callbacks to close it. The view field must be set before any method runs, because each one
 * dereferences it.
 */
package com.ixvafen.zhangduo.presenter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.squareup.okhttp.RequestBody;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.zhangduo.R;
import com.ixvafen.zhangduo.activity.UserInfoActivity;
import com.ixvafen.zhangduo.base.BaseApp;
import com.ixvafen.zhangduo.base.BasePresenter;
import com.ixvafen.zhangduo.beans.UserInfoBeans;
import com.ixvafen.zhangduo.network.HttpUtils;
import com.ixvafen.zhangduo.network.SubscriberRes;
import com.ixvafen.zhangduo.utils.AESCrypt;
import com.ixvafen.zhangduo.utils.StringUtil;
import com.ixvafen.zhangduo.utils.ToolsUtils;
import com.ixvafen.zhangduo.view.EntityView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UserInfoPresenter extends BasePresenter<EntityView<UserInfoBeans>> {
    public void config(UserInfoActivity userInfoActivity, ImageLoader imageloader) {
        // All four colour settings read the same colorPrimary resource through view.getContext(),
        // so the title text and submit text share the bar's colour.
        ImageConfig imageConfig
                =new ImageConfig.Builder(imageloader)
                // 状态栏颜色
                .steepToolBarColor(ContextCompat.getColor(view.getContext(),R.color.colorPrimary))
                // 标题的背景颜色
                .titleBgColor(ContextCompat.getColor(view.getContext(),R.color.colorPrimary))
                // 提交按钮字体的颜色
                .titleSubmitTextColor(ContextCompat.getColor(view.getContext(),R.color.colorPrimary))
                // 标题颜色
                .titleTextColor(ContextCompat.getColor(view.getContext(),R.color.colorPrimary))
                // 开启裁剪
                .crop()
                // 单选
                .singleSelect()
                // 开启拍照
                .showCamera()
                // 拍照后存放的图片路径
                .filePath("/ImageSelector/Pictures")
                .build();
        // The selector is opened from the activity passed in, and this method returns nothing, so
        // the chosen path has to reach uploadAvatar through the caller.
        ImageSelector.open(userInfoActivity,imageConfig);
    }

    public void uploadAvatar(View rootView,String filepath) {
            // Values here are RequestBody parts rather than plain objects, because the encrypted
            // args travel in the same multipart form as the file.
            HashMap<String, RequestBody> params = new HashMap<>();
            Map<String, Object> map = new HashMap<>();
            map.put("type", 2);
            map.put("types",0);
            map.put("memberId",BaseApp.getModel().getUser_id());
            String json=StringUtil.toJson(map);
            String data = null;
            try {
                data = AESCrypt.getInstance().encrypt(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String d=StringUtil.replaceBlank(data);
            params.put("args", ToolsUtils.getBody(d));
            // filepath is used as given, and only its last segment is sent: for "/sdcard/a.jpg"
            // the name is "a.jpg", and the key becomes img"; filename="a.jpg, so once wrapped as
            // name="…" the part reads name="img"; filename="a.jpg".
            File file=new File(filepath);
            // multipart 表单中的文件字段
            params.put("img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
            view.showDialog();
            HttpUtils.fileImg(new SubscriberRes<UserInfoBeans>(rootView) {
                @Override
                public void onSuccess(UserInfoBeans cb) {
                    view.dismissDialog();

                    // A null result still ends the call normally; only the toast text differs, and
                    // no profile fields are updated here.
                    if (cb!= null) {
                        ToolsUtils.toast(view.getContext(), "修改成功");
                    } else {
                        ToolsUtils.toast(view.getContext(), "未加载到数据");
                    }
                }

                @Override
                public void completeDialog() {
                    view.dismissDialog();
                }
            }, params);
    }

    /**
     * Changes sex. Here type is the string "1", while uploadAvatar sends the number 2; types comes
     * from the caller.
     */
    public void alterSex(View rootView,String sex, int types) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId",BaseApp.getModel().getUser_id());
        map.put("type","1");
        map.put("sex",sex);
        // types is passed through from the caller unchanged, with no range check.
        map.put("types",types);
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
        HttpUtils.alter(new SubscriberRes<UserInfoBeans>(rootView) {
            @Override
            public void onSuccess(UserInfoBeans cb) {
                // The view gets no notice beyond the dialog closing, so the screen learns nothing
                // of the result from this method.
                view.dismissDialog();
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, m);
    }

    /**
     * Same request as alterSex, but with userName in place of sex. The response is not used beyond
     * closing the dialog.
     */
    public void alterUserName(View rootView,String userName, int types) {
        Map<String, Object> map = new HashMap<>();
        map.put("memberId",BaseApp.getModel().getUser_id());
        map.put("type","1");
        map.put("userName",userName);
        map.put("types",types);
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
        HttpUtils.alter(new SubscriberRes<UserInfoBeans>(rootView) {
            @Override
            public void onSuccess(UserInfoBeans cb) {
                view.dismissDialog();
            }


            @Override
            public void completeDialog() {
                view.dismissDialog();
            }
        }, m);
    }

}
