/*
 * Contract for screens that need only messages, dialogs, a code-sent signal and a success signal.
 */
package com.ixvafen.zhangduo.view;

/**
 * 只关心操作结果的View
 */
public interface StateView<T> {
    void snb(String text);

    void showDialog();

    void dismissDialog();

    //已发送验证码
    void verification();

    void success();
}
