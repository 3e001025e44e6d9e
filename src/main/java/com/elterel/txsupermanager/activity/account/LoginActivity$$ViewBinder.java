/*
 * Looks up each view LoginActivity needs by its resource id in the given source, casts it to the
 * field's type and stores it in the activity's field; unbind later clears those same fields. Every
 * lookup is required, so the layout the activity has inflated must contain all seven ids, and a
 * missing id makes findRequiredView fail with a message naming the field from the description
 * string.
 */
package com.elterel.txsupermanager.activity.account;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is cast and stored in its field before
    // the next lookup overwrites the local.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.phoneET, "field 'phoneET'");
    target.phoneET = finder.castView(view, R.id.phoneET, "field 'phoneET'");
    view = finder.findRequiredView(source, R.id.passwordET, "field 'passwordET'");
    target.passwordET = finder.castView(view, R.id.passwordET, "field 'passwordET'");
    view = finder.findRequiredView(source, R.id.loginBT, "field 'loginBT'");
    target.loginBT = finder.castView(view, R.id.loginBT, "field 'loginBT'");
    view = finder.findRequiredView(source, R.id.signIn, "field 'signIn'");
    target.signIn = finder.castView(view, R.id.signIn, "field 'signIn'");
    view = finder.findRequiredView(source, R.id.findPSW, "field 'findPSW'");
    target.findPSW = finder.castView(view, R.id.findPSW, "field 'findPSW'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.phoneET = null;
    target.passwordET = null;
    target.loginBT = null;
    target.signIn = null;
    target.findPSW = null;
    target.toolbar = null;
  }
}
