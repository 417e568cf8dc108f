/*
 * Loads one page of the commission-detail list. It encrypts the member id and paging values, posts
 * them through HttpUtils.brokerage, and hands the returned items to the view along with the
 * requested page.
 */
package com.ixvafen.zhangduo.presenter;

import android.view.View;

import com.ixvafen.zhangduo.base.BaseApp;
import com.ixvafen.zhangduo.beans.BrokerageDetailBeans;
import com.ixvafen.zhangduo.beans.BrokerageDetailList;
import com.ixvafen.zhangduo.network.HttpUtils;
import com.ixvafen.zhangduo.network.SubscriberRes;
import com.ixvafen.zhangduo.utils.AESCrypt;
import com.ixvafen.zhangduo.utils.StringUtil;
import com.ixvafen.zhangduo.view.ArrayView;

import java.util.HashMap;

/**
 * @projectName zhangduo
 * @package com.ixvafen.zhangduo.presenter
 * @usedesc 佣金明细
 */
public class BrokerageDetailPresenter extends ListPresenter<ArrayView<BrokerageDetailList>>{

    @Override
    public void getList(View loading, int page, int count) {

        //  加密
        HashMap<String, Object> map2 = new HashMap<>();
        // p and pages carry the page number and page size the list asks for; for example, page 2
        // with count 10 sends p=2 and pages=10.
        map2.put("memberId",BaseApp.getModel().getUser_id());
        map2.put("p",page);
        map2.put("pages",count);
        String s = StringUtil.toJson(map2);
        String data = null;
        try {
            data = AESCrypt.getInstance().encrypt(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String d = StringUtil.replaceBlank(data);
        HashMap<String, Object> map = new HashMap<>();
        // The server receives only this one field; the JSON fields above travel inside it as
        // ciphertext.
        map.put("args", d);

        view.showDialog();
        HttpUtils.brokerage(new SubscriberRes<BrokerageDetailBeans>(loading) {
            @Override
            public void onSuccess(BrokerageDetailBeans beans) {
                view.dismissDialog();
                view.hideProgress();
                // A null payload still closes the dialog and the progress indicator but adds
                // nothing; page tells the view which page these items belong to.
                if (beans != null) view.addNews(beans.value, page);
            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
                view.hideProgress();
            }
        }, map);

    }
}
