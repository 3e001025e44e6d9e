/*
 * Copies the seven views of the video player layout into a PlayerVideoActivity's fields and clears
 * them again. bind finds each id with findRequiredView and converts it with castView to the
 * field's type, so it must run after the layout is set. unbind nulls the same seven fields.
 */
package com.elterel.txsupermanager.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class MainActivity$$ViewBinder<T extends com.elterel.txsupermanager.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup; the description string names the target field in any failure
    // message.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.bbtn_first, "field 'mBbtnFirst'");
    target.mBbtnFirst = finder.castView(view, R.id.bbtn_first, "field 'mBbtnFirst'");
    view = finder.findRequiredView(source, R.id.bbtn_home_school, "field 'mBbtnHomeSchool'");
    target.mBbtnHomeSchool = finder.castView(view, R.id.bbtn_home_school, "field 'mBbtnHomeSchool'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
    target.mLayoutBottom = finder.castView(view, R.id.layout_bottom, "field 'mLayoutBottom'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views; a later use of these fields
    // needs a new bind.
    target.tvTitle = null;
    target.toolbar = null;
    target.container = null;
    target.mBbtnFirst = null;
    target.mBbtnHomeSchool = null;
    target.mLayoutBottom = null;
  }
}
