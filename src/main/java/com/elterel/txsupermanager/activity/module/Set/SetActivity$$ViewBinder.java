/*
 * Wires SetActivity's four view fields to the views with matching ids inside the given source, and
 * clears them again on unbind. bind must run after the layout is inflated, which SetActivity does
 * by calling ButterKnife.bind right after setContentView.
 */
package com.elterel.txsupermanager.activity.module.Set;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class SetActivity$$ViewBinder<T extends com.elterel.txsupermanager.activity.module.Set.SetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if no view with this id exists under source, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_login_out, "field 'loginOut'");
    target.loginOut = finder.castView(view, R.id.tv_login_out, "field 'loginOut'");
    view = finder.findRequiredView(source, R.id.rcy, "field 'rcy'");
    target.rcy = finder.castView(view, R.id.rcy, "field 'rcy'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.toolbar = null;
    target.loginOut = null;
    target.rcy = null;
  }
}
