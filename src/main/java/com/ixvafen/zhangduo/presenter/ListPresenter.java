/*
 * Base for presenters that fill an ArrayView page by page; each subclass decides how getList
 * fetches a page of the given count.
 */
package com.ixvafen.zhangduo.presenter;

import android.view.View;

import com.ixvafen.zhangduo.base.BasePresenter;
import com.ixvafen.zhangduo.view.ArrayView;

public abstract class ListPresenter<V extends ArrayView> extends BasePresenter<V> {
    public abstract void getList(View rootView, int page, int count);
}
