/*
 * Wires ParentFollowActivity's tvTitle, toolbar, tvCount, rcv and collapsing fields to the views
 * with ids tv_title, toolbar, tv_count, rcv and collapsing in its layout. The same class clears
 * them again. ButterKnife.bind(this) in onCreate leads here, and a missing id fails with a message
 * naming the quoted field.
 */
package com.elterel.txsupermanager.activity.module.follow;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class ParentFollowActivity$$ViewBinder<T extends ParentFollowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
    target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
    view = finder.findRequiredView(source, R.id.collapsing, "field 'collapsing'");
    target.collapsing = finder.castView(view, R.id.collapsing, "field 'collapsing'");
  }

  /**
   * Nulling all five fields releases the activity's references to its views after the layout is
   * gone.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.toolbar = null;
    target.tvCount = null;
    target.rcv = null;
    target.collapsing = null;
  }
}
