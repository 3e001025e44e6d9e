/*
 * Wires ChangePWDActivity's submit button, title, toolbar, the two password inputs and their two
 * labels to layout ids, and nulls every one of them in unbind. The title field is filled from the
 * set_new_pwd_me id, not a title id. ButterKnife.bind in onCreate runs bind after setContentView,
 * so the layout must be inflated first, or the lookups below cannot find these views.
 */
package com.elterel.txsupermanager.activity.module.Set;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class ChangePWDActivity$$ViewBinder<T extends com.elterel.txsupermanager.activity.module.Set.ChangePWDActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required, so a layout lacking any of these ids fails at bind time rather
    // than leaving a null field. Each found view is then cast to the type of the field it fills.
    View view;
    view = finder.findRequiredView(source, R.id.set_new_pwd_btn, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.set_new_pwd_btn, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.set_new_pwd_me, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.set_new_pwd_me, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.set_new_ed_pwd, "field 'edpwd'");
    target.edpwd = finder.castView(view, R.id.set_new_ed_pwd, "field 'edpwd'");
    view = finder.findRequiredView(source, R.id.set_new_ed_pwd_too, "field 'edpwdtoo'");
    target.edpwdtoo = finder.castView(view, R.id.set_new_ed_pwd_too, "field 'edpwdtoo'");
    view = finder.findRequiredView(source, R.id.set_new_tv_pwd, "field 'tvpwd'");
    target.tvpwd = finder.castView(view, R.id.set_new_tv_pwd, "field 'tvpwd'");
    view = finder.findRequiredView(source, R.id.set_new_tv_pwdtoo, "field 'tvpwdtoo'");
    target.tvpwdtoo = finder.castView(view, R.id.set_new_tv_pwdtoo, "field 'tvpwdtoo'");
  }

  @Override
  public void unbind(T target) {
    target.btnSubmit = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.edpwd = null;
    target.edpwdtoo = null;
    target.tvpwd = null;
    target.tvpwdtoo = null;
  }
}
