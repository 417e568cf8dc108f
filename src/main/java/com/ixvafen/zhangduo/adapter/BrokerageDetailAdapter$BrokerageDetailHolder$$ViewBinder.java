/*
 * Fills the user name, amount and time text views of a brokerage row holder by id, using optional
 * lookups so a view missing from the layout leaves its field null instead of failing; unbind sets
 * all three back to null.
 */
package com.ixvafen.zhangduo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.zhangduo.R;

public class BrokerageDetailAdapter$BrokerageDetailHolder$$ViewBinder<T extends com.ixvafen.zhangduo.adapter.BrokerageDetailAdapter.BrokerageDetailHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.userName, null);
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findOptionalView(source, R.id.num, null);
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findOptionalView(source, R.id.addtime, null);
    target.addtime = finder.castView(view, R.id.addtime, "field 'addtime'");
  }

  @Override
  public void unbind(T target) {
    target.userName = null;
    target.num = null;
    target.addtime = null;
  }
}
