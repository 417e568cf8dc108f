/*
 * RxJava Subscriber that unwraps the BaseEntityRes envelope, so callers implement only onSuccess
 * and completeDialog. A non-200 code is not an Rx error: it shows the message in onNext, and
 * completeDialog still comes from onCompleted when the stream completes.
 */
package com.ixvafen.zhangduo.network;

import android.support.design.widget.Snackbar;
import android.view.View;

import rx.Subscriber;

/**
 * 统一处理接口返回：code为SUCCESS时把datas交给onSuccess，否则在rootView上提示message；
 * 请求结束或失败时调用completeDialog
 */
public abstract class SubscriberRes<T> extends Subscriber<BaseEntityRes<T>> {
    public static final int SUCCESS = 200;
    private View rootView;

    public SubscriberRes(View rootView) {
        this.rootView = rootView;
    }

    public abstract void onSuccess(T t);

    public abstract void completeDialog();

    @Override
    public void onNext(BaseEntityRes<T> res) {
        // Only exactly 200 counts as success; any other code, for example 500, shows res.message
        // instead.
        if (res.code == SUCCESS) {
            onSuccess(res.datas);
        } else {
            show(res.message);
        }
    }

    @Override
    public void onCompleted() {
        completeDialog();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // onError ends the stream without onCompleted, so the dialog has to be closed here as
        // well.
        completeDialog();
        show("网络连接失败，请稍后重试");
    }

    private void show(String message) {
        // A null rootView or null message shows nothing.
        if (rootView != null && message != null) {
            Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show();
        }
    }
}
