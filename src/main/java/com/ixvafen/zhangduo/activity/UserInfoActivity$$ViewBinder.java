/*
 * Connects the profile screen's views to UserInfoActivity. bind finds each required view by id and
 * casts it to its field. The three row layouts and the avatar image each get a debounced listener
 * that forwards to onViewClicked. unbind clears the seven fields.
 */
package com.ixvafen.zhangduo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zhangduo.R;

public class UserInfoActivity$$ViewBinder<T extends com.ixvafen.zhangduo.activity.UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    // The click goes to the row layout rather than to the text inside it, so the whole row is the
    // tap target; the text view is bound separately for display.
    view = finder.findRequiredView(source, R.id.rl_userName, "field 'rlUserName' and method 'onViewClicked'");
    target.rlUserName = finder.castView(view, R.id.rl_userName, "field 'rlUserName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = finder.castView(view, R.id.rl_sex, "field 'rlSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tels, "field 'tels'");
    target.tels = finder.castView(view, R.id.tels, "field 'tels'");
    view = finder.findRequiredView(source, R.id.rl_tels, "field 'rlTels' and method 'onViewClicked'");
    target.rlTels = finder.castView(view, R.id.rl_tels, "field 'rlTels'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar view is both a field, reloaded after a pick, and a click target that starts the
    // permission check.
    view = finder.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners set in bind remain on the views; only the references are dropped.
    target.userName = null;
    target.rlUserName = null;
    target.sex = null;
    target.rlSex = null;
    target.tels = null;
    target.rlTels = null;
    target.img = null;
  }
}
