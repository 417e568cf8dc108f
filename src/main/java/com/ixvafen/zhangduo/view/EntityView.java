/*
 * Contract for screens that show one object delivered through model, plus dialog and finishing
 * hooks.
 */
package com.ixvafen.zhangduo.view;

import android.content.Context;

/**
 * 展示单个数据对象的View
 */
public interface EntityView<T> {
    void model(T data);

    void showDialog();

    void dismissDialog();

    Context getContext();

    void finishActivity();
}
