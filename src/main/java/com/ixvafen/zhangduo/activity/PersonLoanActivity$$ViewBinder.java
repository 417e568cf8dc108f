/*
 * Binds the fifteen annotated view fields of PersonLoanActivity to views found by id in source,
 * and gives ten of them a click listener that forwards to the activity's single onClick switch.
 * bind looks up each view, casts it into the matching field of target, and then attaches the
 * listener to that same view. unbind nulls the fields bind set. The ids here must stay in step
 * with the @Bind fields and the @OnClick id list in the activity, since this class writes those
 * package-private fields directly.
 */
package com.ixvafen.zhangduo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zhangduo.R;

public class PersonLoanActivity$$ViewBinder<T extends PersonLoanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source holds the inflated hierarchy. findRequiredView throws instead of returning null when an
   * id is absent, and the description string names the field and method in that error. Every id
   * here must therefore be present in the layout that bind runs against.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for each lookup. The listener goes on the found View, not on the
    // cast field, so only the lookup must succeed for the handler to be wired.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    // DebouncingOnClickListener drops a click that arrives before its re-enable is posted to the
    // main thread, so a fast double tap on submit calls onClick once. All ten listeners call the
    // same target.onClick, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler, such as name, age and tels, are only looked up and cast.
    // castView throws if the view's real type does not fit the field, for example a TextView bound
    // to an EditText field.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.tels, "field 'tels'");
    target.tels = finder.castView(view, R.id.tels, "field 'tels'");
    view = finder.findRequiredView(source, R.id.marry, "field 'marry' and method 'onClick'");
    target.marry = finder.castView(view, R.id.marry, "field 'marry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.city, "field 'city' and method 'onClick'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.work, "field 'work' and method 'onClick'");
    target.work = finder.castView(view, R.id.work, "field 'work'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.workunit, "field 'workunit'");
    target.workunit = finder.castView(view, R.id.workunit, "field 'workunit'");
    view = finder.findRequiredView(source, R.id.moneytype, "field 'moneytype' and method 'onClick'");
    target.moneytype = finder.castView(view, R.id.moneytype, "field 'moneytype'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moenylevel, "field 'moenylevel'");
    target.moenylevel = finder.castView(view, R.id.moenylevel, "field 'moenylevel'");
    view = finder.findRequiredView(source, R.id.car, "field 'car' and method 'onClick'");
    target.car = finder.castView(view, R.id.car, "field 'car'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shebao, "field 'shebao' and method 'onClick'");
    target.shebao = finder.castView(view, R.id.shebao, "field 'shebao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gongjijin, "field 'gongjijin' and method 'onClick'");
    target.gongjijin = finder.castView(view, R.id.gongjijin, "field 'gongjijin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.credit, "field 'credit' and method 'onClick'");
    target.credit = finder.castView(view, R.id.credit, "field 'credit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.house, "field 'house' and method 'onClick'");
    target.house = finder.castView(view, R.id.house, "field 'house'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The listeners set in bind stay on the views, which now
   * point back to target through the captured final reference.
   */
  @Override public void unbind(T target) {
    target.tv_submit = null;
    target.name = null;
    target.age = null;
    target.tels = null;
    target.marry = null;
    target.city = null;
    target.work = null;
    target.workunit = null;
    target.moneytype = null;
    target.moenylevel = null;
    target.car = null;
    target.shebao = null;
    target.gongjijin = null;
    target.credit = null;
    target.house = null;
  }
}
