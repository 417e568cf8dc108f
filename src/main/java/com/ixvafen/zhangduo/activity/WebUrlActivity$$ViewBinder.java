/*
 * Looks up the required web view by id in the source, casts it and stores it in the activity's
 * wv_recharge field; unbind sets that field back to null.
 */
package com.ixvafen.zhangduo.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.zhangduo.R;

public class WebUrlActivity$$ViewBinder<T extends com.ixvafen.zhangduo.activity.WebUrlActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup throws an error naming this field when the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.wv_recharge, "field 'wv_recharge'");
    target.wv_recharge = finder.castView(view, R.id.wv_recharge, "field 'wv_recharge'");
  }

  @Override
  public void unbind(T target) {
    target.wv_recharge = null;
  }
}
