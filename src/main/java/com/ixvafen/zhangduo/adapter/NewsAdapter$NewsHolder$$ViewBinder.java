/*
 * Fills the news row holder's title text view by id with an optional lookup, so a layout without
 * it leaves the field null; unbind clears the field again.
 */
package com.ixvafen.zhangduo.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.zhangduo.R;

public class NewsAdapter$NewsHolder$$ViewBinder<T extends com.ixvafen.zhangduo.adapter.NewsAdapter.NewsHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.news_title, null);
    target.news_title = finder.castView(view, R.id.news_title, "field 'news_title'");
  }

  @Override
  public void unbind(T target) {
    target.news_title = null;
  }
}
