/*
 * Binds MainActivity's three tab buttons and its radio group to fields by id, with no click
 * handlers, since tab switching goes through the group's check listener. unbind, reached through
 * ButterKnife.unbind in onDestroy, clears all four fields.
 */
package com.ixvafen.zhangduo.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.zhangduo.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_home, "field 'mTbHome'");
    target.mTbHome = finder.castView(view, R.id.tb_home, "field 'mTbHome'");
    view = finder.findRequiredView(source, R.id.tb_loan, "field 'mTbLoan'");
    target.mTbLoan = finder.castView(view, R.id.tb_loan, "field 'mTbLoan'");
    view = finder.findRequiredView(source, R.id.tb_my, "field 'mTbMy'");
    target.mTbMy = finder.castView(view, R.id.tb_my, "field 'mTbMy'");
    view = finder.findRequiredView(source, R.id.rg_tab, "field 'mRgTab'");
    target.mRgTab = finder.castView(view, R.id.rg_tab, "field 'mRgTab'");
  }

  @Override public void unbind(T target) {
    target.mTbHome = null;
    target.mTbLoan = null;
    target.mTbMy = null;
    target.mRgTab = null;
  }
}
