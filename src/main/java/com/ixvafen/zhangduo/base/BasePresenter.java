/*
 * Keeps the view a presenter drives; call attachView before using view.
 */
package com.ixvafen.zhangduo.base;

/**
 * Presenter基类
 */
public abstract class BasePresenter<V> {

    //View
    protected V view;

    /**
     * 绑定View
     */
    public void attachView(V v) {
        this.view = v;
    }
}
