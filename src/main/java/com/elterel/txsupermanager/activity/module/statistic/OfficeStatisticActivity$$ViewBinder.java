/*
 * Copies the office-statistic screen's list, summary label, segmented control, title and Toolbar
 * from the inflated layout into the activity's fields, and nulls them again on unbind. Each view
 * is looked up by id in source, so bind needs the layout to be set first.
 */
package com.elterel.txsupermanager.activity.module.statistic;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.customerview.AndroidSegmentedControlView;

public class OfficeStatisticActivity$$ViewBinder<T extends OfficeStatisticActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout has no view with this id, so mrcv is
    // non-null after binding.
    view = finder.findRequiredView(source, R.id.officestatistic, "field 'mrcv'");
    target.mrcv = finder.castView(view, R.id.officestatistic, "field 'mrcv'");
    view = finder.findRequiredView(source, R.id.tv_office, "field 'tv_office'");
    target.tv_office = finder.castView(view, R.id.tv_office, "field 'tv_office'");
    view = finder.findRequiredView(source, R.id.seg, "field 'seg'");
    // castView hands back the view as the field's type, so the layout's seg view must be an
    // AndroidSegmentedControlView.
    target.seg = finder.castView(view, R.id.seg, "field 'seg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all five fields releases the activity's hold on the layout's views once unbound.
    target.mrcv = null;
    target.tv_office = null;
    target.seg = null;
    target.tv_title = null;
    target.toolbar = null;
  }
}
