/*
 * Wires FocusDetailActivity's tvTitle, toolbar and rcy fields to the tv_title, toolbar and rcy
 * views of its layout, and clears them. ButterKnife.bind(this) in onCreate leads here, and a
 * missing id fails naming the quoted field.
 */
package com.elterel.txsupermanager.activity.module.follow;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class FocusDetailActivity$$ViewBinder<T extends FocusDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rcy, "field 'rcy'");
    target.rcy = finder.castView(view, R.id.rcy, "field 'rcy'");
  }

  /**
   * Clearing the fields lets the activity drop its view references.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.toolbar = null;
    target.rcy = null;
  }
}
