/*
 * Connects the loan form layout to HouseLoanActivity. Each id is looked up as a required view and
 * cast into the activity field of the same name. The five choice fields (marry, city, work,
 * moneytype, house) and the submit view also get a click listener that forwards to onClick, which
 * branches on the view id. The text-entry fields (name, age, tels, workunit, moenylevel) only get
 * a field. unbind nulls all ten fields; the submit view is never stored, so it has nothing to
 * clear.
 */
package com.ixvafen.zhangduo.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zhangduo.R;

public class HouseLoanActivity$$ViewBinder<T extends com.ixvafen.zhangduo.activity.HouseLoanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and appears in the exception if the view is missing
    // or cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.tels, "field 'tels'");
    target.tels = finder.castView(view, R.id.tels, "field 'tels'");
    // The view is cast into its field first and then given the listener, before view is reused for
    // the next id.
    view = finder.findRequiredView(source, R.id.marry, "field 'marry' and method 'onClick'");
    target.marry = finder.castView(view, R.id.marry, "field 'marry'");
    // Debouncing ignores a tap that comes straight after one already handled, which keeps a double
    // tap from opening two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.city, "field 'city' and method 'onClick'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.work, "field 'work' and method 'onClick'");
    target.work = finder.castView(view, R.id.work, "field 'work'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workunit, "field 'workunit'");
    target.workunit = finder.castView(view, R.id.workunit, "field 'workunit'");
    view = finder.findRequiredView(source, R.id.moneytype, "field 'moneytype' and method 'onClick'");
    target.moneytype = finder.castView(view, R.id.moneytype, "field 'moneytype'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moenylevel, "field 'moenylevel'");
    target.moenylevel = finder.castView(view, R.id.moenylevel, "field 'moenylevel'");
    view = finder.findRequiredView(source, R.id.house, "field 'house' and method 'onClick'");
    target.house = finder.castView(view, R.id.house, "field 'house'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // Submit is bound only for its click, so the activity holds no reference to it.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.name = null;
    target.age = null;
    target.tels = null;
    target.marry = null;
    target.city = null;
    target.work = null;
    target.workunit = null;
    target.moneytype = null;
    target.moenylevel = null;
    target.house = null;
  }
}
