/*
 * Fills the withdrawal row holder's amount, time and status text views by id with optional
 * lookups, so a view missing from the layout leaves its field null rather than failing; unbind
 * sets all three to null.
 */
package com.ixvafen.zhangduo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.zhangduo.R;

public class WithdrawaDetailAdapter$WithdrawaDetailHolder$$ViewBinder<T extends com.ixvafen.zhangduo.adapter.WithdrawaDetailAdapter.WithdrawaDetailHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.num, null);
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findOptionalView(source, R.id.addtime, null);
    target.addtime = finder.castView(view, R.id.addtime, "field 'addtime'");
    view = finder.findOptionalView(source, R.id.status, null);
    target.status = finder.castView(view, R.id.status, "field 'status'");
  }

  @Override
  public void unbind(T target) {
    target.num = null;
    target.addtime = null;
    target.status = null;
  }
}
