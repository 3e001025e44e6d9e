/*
 * Wires MainChooseActivity's title, toolbar, fragment container and settings icon to their layout
 * ids, and nulls them in unbind. ButterKnife.bind in onCreate calls bind after setContentView, so
 * the layout must already be inflated.
 */
package com.elterel.txsupermanager.activity.module;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class MainChooseActivity$$ViewBinder<T extends com.elterel.txsupermanager.activity.module.MainChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so a missing id fails here at bind time; the found view is then
    // cast to the field's type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.set, "field 'setView'");
    target.setView = finder.castView(view, R.id.set, "field 'setView'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.toolbar = null;
    target.container = null;
    target.setView = null;
  }
}
