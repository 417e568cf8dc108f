/*
 * ButterKnife binder for RecycleViewFragment: bind finds the required R.id.recycle_view in source,
 * failing if it is absent, and casts it into recyclerView; unbind clears the field again.
 */
package com.ixvafen.zhangduo.base;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.zhangduo.R;

public class RecycleViewFragment$$ViewBinder<T extends com.ixvafen.zhangduo.base.RecycleViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycle_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
