/*
 * Connects the forget-password layout to ForgetActivity. bind looks up each required view by
 * resource id in the source and casts it into the matching target field. The get-code and login
 * views also get a click listener that forwards to onViewClicked, and the activity tells the two
 * apart by view id. unbind clears the five fields so the activity stops referencing the views; the
 * login view has no field, so there is nothing to clear for it.
 */
package com.ixvafen.zhangduo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zhangduo.R;

public class ForgetActivity$$ViewBinder<T extends com.ixvafen.zhangduo.activity.ForgetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the id is missing from the inflated layout,
    // so every id bound here must exist in activity_forget.
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'mEtPhoneNumber'");
    target.mEtPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'mEtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_verification_code, "field 'mEtVerificationCode'");
    target.mEtVerificationCode = finder.castView(view, R.id.et_verification_code, "field 'mEtVerificationCode'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.et_again_password, "field 'mEtAgainPassword'");
    target.mEtAgainPassword = finder.castView(view, R.id.et_again_password, "field 'mEtAgainPassword'");
    // The same View reference is cast into the field and then given the listener, so the cast must
    // happen before view is reassigned for the next id.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClicked'");
    target.tv_get_code = finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'");
    // DebouncingOnClickListener ignores taps that come in straight after one it has handled, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtPhoneNumber = null;
    target.mEtVerificationCode = null;
    target.mEtPassword = null;
    target.mEtAgainPassword = null;
    target.tv_get_code = null;
  }
}
