/*
 * Wires LoanFragment to its layout for ButterKnife. bind fills the banner field and the two ticker
 * fields from views found by id. It also attaches click listeners to the car, home and credit loan
 * views, and all of them forward to the fragment's one onClick. unbind clears only the three
 * fields, because the clickable views are looked up just to receive listeners and are never
 * stored.
 */
package com.ixvafen.zhangduo.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zhangduo.R;

public class LoanFragment$$ViewBinder<T extends com.ixvafen.zhangduo.fragment.LoanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_banner, "field 'cb_banner'");
    target.cb_banner = finder.castView(view, R.id.cb_banner, "field 'cb_banner'");
    view = finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'");
    target.marqueeView = finder.castView(view, R.id.marqueeView, "field 'marqueeView'");
    view = finder.findRequiredView(source, R.id.marqueeViewTwo, "field 'marqueeViewTwo'");
    target.marqueeViewTwo = finder.castView(view, R.id.marqueeViewTwo, "field 'marqueeViewTwo'");
    // This lookup still throws if the id is missing, even though the view is kept only long enough
    // to attach its listener.
    view = finder.findRequiredView(source, R.id.chedai, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fangdai, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xinyongdai, "method 'onClick'");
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
    target.marqueeViewTwo = null;
  }
}
