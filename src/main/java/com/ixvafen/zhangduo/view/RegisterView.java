/*
 * Contract for registration screens: messages, dialog toggles, code-sent and success callbacks,
 * and a submit step.
 */
package com.ixvafen.zhangduo.view;

/**
 * 注册View
 */
public interface RegisterView<T> {
    void snb(String text);

    void showDialog();

    void dismissDialog();

    //已发送验证码
    void verification();

    void registerSuccess(T data);

    //验证码通过后提交注册
    void updateUIPostAsyncTask();
}
