/*
 * Binds the three views of one student row (class name text, circular icon and proportion text)
 * from the row's item view into its ViewHolder, and nulls them in unbind. Each lookup throws if
 * its id is missing from the row layout.
 */
package com.elterel.txsupermanager.activity.module.statistic;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class StudentGrowthStatisticsAdapter$ViewHolder$$ViewBinder<T extends StudentGrowthStatisticsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, R.id.tv_class_name, "field 'tvClassName'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.tv_proportion, "field 'tvProportion'");
    target.tvProportion = finder.castView(view, R.id.tv_proportion, "field 'tvProportion'");
  }

  /**
   * Drops the holder's three view references.
   */
  @Override
  public void unbind(T target) {
    target.tvClassName = null;
    target.icon = null;
    target.tvProportion = null;
  }
}
