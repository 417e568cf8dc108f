/*
 * Binds FenXiangActivity's views for ButterKnife. bind looks up the share image and the QR-code
 * image by id, stores them in the activity's package-private fields, and makes the share image
 * forward clicks to onViewClicked. unbind clears both fields.
 */
package com.ixvafen.zhangduo.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zhangduo.R;

/**
 * 邀请好友
 */

public class FenXiangActivity$$ViewBinder<T extends FenXiangActivity> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View)finder.findRequiredView(source, R.id.fenxiang, "field 'fenxiang' and method 'onViewClicked'");
        target.fenxiang = finder.castView(view, R.id.fenxiang, "field 'fenxiang'");
        // Debouncing keeps a quick double tap from opening the share dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // referralCode only displays the QR bitmap, so it gets no listener.
        view = (View)finder.findRequiredView(source, R.id.referralCode, "field 'referralCode'");
        target.referralCode = finder.castView(view, R.id.referralCode, "field 'referralCode'");
    }

    @Override
    public void unbind(T target) {
        target.fenxiang = null;
        target.referralCode = null;
    }
}
