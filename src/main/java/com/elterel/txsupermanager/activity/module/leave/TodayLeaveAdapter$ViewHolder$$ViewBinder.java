/*
 * Assigns TodayLeaveAdapter.ViewHolder's three text fields from a row view by id, and nulls them
 * on unbind. findRequiredView raises an error quoting the field description if the row layout
 * lacks one of the ids.
 */
package com.elterel.txsupermanager.activity.module.leave;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class TodayLeaveAdapter$ViewHolder$$ViewBinder<T extends TodayLeaveAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timeTV, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.timeTV, "field 'timeTV'");
    view = finder.findRequiredView(source, R.id.reasonTV, "field 'reasonTV'");
    target.reasonTV = finder.castView(view, R.id.reasonTV, "field 'reasonTV'");
    view = finder.findRequiredView(source, R.id.leavePeople, "field 'leavePeople'");
    target.leavePeople = finder.castView(view, R.id.leavePeople, "field 'leavePeople'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.timeTV = null;
    target.reasonTV = null;
    target.leavePeople = null;
  }
}
