/*
 * Loads one page of the member's withdrawal records. getList overrides ListPresenter's method: it
 * encrypts the member id with the page number and page size, posts them to the cash endpoint, and
 * hands the returned rows to the view along with the page they belong to. The method opens the
 * loading dialog itself but only hides the list progress, which it never starts.
 */
package com.ixvafen.zhangduo.presenter;

import android.view.View;

import com.ixvafen.zhangduo.base.BaseApp;
import com.ixvafen.zhangduo.beans.WithdrawaBeans;
import com.ixvafen.zhangduo.beans.WithdrawaDetailList;
import com.ixvafen.zhangduo.network.HttpUtils;
import com.ixvafen.zhangduo.network.SubscriberRes;
import com.ixvafen.zhangduo.utils.AESCrypt;
import com.ixvafen.zhangduo.utils.StringUtil;
import com.ixvafen.zhangduo.view.ArrayView;

import java.util.HashMap;

public class WithdrawaDetailPresenter extends ListPresenter<ArrayView<WithdrawaDetailList>> {
    @Override
    public void getList(View rootView,int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("memberId", BaseApp.getModel().getUser_id());
        // "p" carries the page number and "pages" the page size, e.g. page 2 with count 10 sends
        // p=2 and pages=10, and later calls addNews(rows, 2).
        map.put("p", page);
        map.put("pages", count);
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
        HttpUtils.cash(new SubscriberRes<WithdrawaBeans>(rootView) {
            @Override
            public void onSuccess(WithdrawaBeans cb) {
                view.dismissDialog();
                // Both callbacks stop the dialog and the list progress so the indicators clear
                // either way. addNews gets the rows and the requested page.
                view.hideProgress();

                // A null response skips addNews, so the list keeps its rows and only the
                // indicators clear.
                if (cb != null) view.addNews(cb.value, page);

            }

            @Override
            public void completeDialog() {
                view.dismissDialog();
                view.hideProgress();
            }


        }, m);
    }
}
