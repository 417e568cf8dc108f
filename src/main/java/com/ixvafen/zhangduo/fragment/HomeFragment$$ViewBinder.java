/*
 * Connects HomeFragment to its inflated layout for ButterKnife. bind finds each required view by
 * id in the source and casts it into the matching field. The share icon, news block and loan block
 * also get click listeners that all forward to the fragment's single onClick, which tells them
 * apart by id. unbind clears the same five fields, so bind must run before any of them is read.
 */
package com.ixvafen.zhangduo.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zhangduo.R;

public class HomeFragment$$ViewBinder<T extends com.ixvafen.zhangduo.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and castView throws if the view
    // is not the field's type; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.cb_banner, "field 'cb_banner'");
    target.cb_banner = finder.castView(view, R.id.cb_banner, "field 'cb_banner'");
    view = finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'");
    target.marqueeView = finder.castView(view, R.id.marqueeView, "field 'marqueeView'");
    view = finder.findRequiredView(source, R.id.fenxiang, "field 'fenxiang' and method 'onClick'");
    target.fenxiang = finder.castView(view, R.id.fenxiang, "field 'fenxiang'");
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession,
    // so one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_list, "field 'new_list' and method 'onClick'");
    target.new_list = finder.castView(view, R.id.new_list, "field 'new_list'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yjdk, "field 'yjdk' and method 'onClick'");
    target.yjdk = finder.castView(view, R.id.yjdk, "field 'yjdk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.cb_banner = null;
    target.marqueeView = null;
    target.fenxiang = null;
    target.new_list = null;
    target.yjdk = null;
  }
}
