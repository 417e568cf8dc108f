/*
 * Contract a list screen offers its presenter: dialog and refresh-progress toggles, a reload entry
 * point, and delivery of each page of items.
 */
package com.ixvafen.zhangduo.view;

import android.content.Context;

import java.util.List;

/**
 * 列表View
 */
public interface ArrayView<M> {
    void showDialog();

    void dismissDialog();

    Context getContext();

    void showProgress();

    void hideProgress();

    void loadData();

    //第page页的数据，第1页替换列表，之后的页追加
    void addNews(List<M> newsList, int page);
}
