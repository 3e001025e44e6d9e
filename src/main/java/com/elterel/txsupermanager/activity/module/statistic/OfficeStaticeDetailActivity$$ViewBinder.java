/*
 * Copies the detail screen's RecyclerView, title TextView and Toolbar from the inflated layout
 * into the activity's package-visible fields, and clears them again on unbind. bind must run after
 * the layout has been set, because it looks each view up by id in source.
 */
package com.elterel.txsupermanager.activity.module.statistic;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

/**
 * Each findRequiredView fails at bind time if the layout lacks the id, so the three fields
 * are non-null after binding.
 */
public class OfficeStaticeDetailActivity$$ViewBinder<T extends OfficeStaticeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.classhomedetailmrv, "field 'mrv'");
    // castView returns the found View as the field's declared type, here RecyclerView.
    target.mrv = finder.castView(view, R.id.classhomedetailmrv, "field 'mrv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the layout's views after unbind.
    target.mrv = null;
    target.tv_title = null;
    target.toolbar = null;
  }
}
