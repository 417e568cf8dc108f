/*
 * Connects the change-password screen's views to UpdateLoginPasswordActivity. bind finds the three
 * password inputs by id, casts and assigns them, and hooks the submit button to onViewClicked;
 * unbind clears the three fields again.
 */
package com.ixvafen.zhangduo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zhangduo.R;

public class UpdateLoginPasswordActivity$$ViewBinder<T extends com.ixvafen.zhangduo.activity.UpdateLoginPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.old_login, "field 'oldLogin'");
    target.oldLogin = finder.castView(view, R.id.old_login, "field 'oldLogin'");
    view = finder.findRequiredView(source, R.id.new_login, "field 'newLogin'");
    target.newLogin = finder.castView(view, R.id.new_login, "field 'newLogin'");
    view = finder.findRequiredView(source, R.id.new_login_two, "field 'newLoginTwo'");
    target.newLoginTwo = finder.castView(view, R.id.new_login_two, "field 'newLoginTwo'");
    // The submit button has no field. It is looked up only to attach the debounced listener, and
    // it must still exist in the layout.
    view = finder.findRequiredView(source, R.id.bt_update_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.oldLogin = null;
    target.newLogin = null;
    target.newLoginTwo = null;
  }
}
