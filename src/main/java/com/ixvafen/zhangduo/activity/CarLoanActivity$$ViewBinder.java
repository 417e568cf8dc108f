/*
 * Binds CarLoanActivity's views for ButterKnife. bind looks up each required view in source by id,
 * casts it into the matching package-private field of the activity, and gives each of the six
 * clickable views a listener that forwards to target.onClick. unbind clears the same eleven
 * fields. The ids and fields here must match the @Bind and @OnClick annotations in
 * CarLoanActivity.
 */
package com.ixvafen.zhangduo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.zhangduo.R;

/**
 * 车贷
 */
public class CarLoanActivity$$ViewBinder<T extends CarLoanActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup, so each listener is attached right after its own
		// lookup and before the next one reassigns it.
		View view;
		// findRequiredView fails if the id is missing from the inflated layout; the description
		// string names the field and method in ButterKnife's error.
		view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
		target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
		// DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on submit
		// triggers a single onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Each clickable view calls the same onClick, which then branches on the view's
				// id.
				target.onClick(p0);
			}
		});
		// name has no click handler, so it gets only the field assignment.
		view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
		target.name = finder.castView(view, R.id.name, "field 'name'");
		view = (View) finder.findRequiredView(source, R.id.age, "field 'age'");
		target.age = finder.castView(view, R.id.age, "field 'age'");
		view = (View) finder.findRequiredView(source, R.id.tels, "field 'tels'");
		target.tels = finder.castView(view, R.id.tels, "field 'tels'");
		view = (View) finder.findRequiredView(source, R.id.marry, "field 'marry' and method 'onClick'");
		target.marry = finder.castView(view, R.id.marry, "field 'marry'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.city, "field 'city' and method 'onClick'");
		target.city = finder.castView(view, R.id.city, "field 'city'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.work, "field 'work' and method 'onClick'");
		target.work = finder.castView(view, R.id.work, "field 'work'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.workunit, "field 'workunit'");
		target.workunit = finder.castView(view, R.id.workunit, "field 'workunit'");
		view = (View) finder.findRequiredView(source, R.id.moneytype, "field 'moneytype' and method 'onClick'");
		target.moneytype = finder.castView(view, R.id.moneytype, "field 'moneytype'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.moenylevel, "field 'moenylevel'");
		target.moenylevel = finder.castView(view, R.id.moenylevel, "field 'moenylevel'");
		view = (View) finder.findRequiredView(source, R.id.car, "field 'car' and method 'onClick'");
		target.car = finder.castView(view, R.id.car, "field 'car'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Clearing the fields stops the activity from holding views after unbind; the click listeners
	 * stay on the views themselves.
	 */
	@Override
	public void unbind(T target) {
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
	}
}
