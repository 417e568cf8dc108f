/*
 * Adds a login-success callback to the single-object screen contract.
 */
package com.ixvafen.zhangduo.view;

/**
 * 登录View：登录成功，绑定推荐人成功时走model
 */
public interface LoginView<T> extends EntityView<T> {
    void successLogin(T data);
}
