/*
 * Copies the four views of a statistics row into the matching ViewHolder fields, and clears them
 * again on unbind. bind looks up each id in the source with findRequiredView, which fails with the
 * quoted field name if the id is absent. castView then converts the view to the field's declared
 * type.
 */
package com.elterel.txsupermanager.activity.module.classwork;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class ClassWorkStatisticsAdapter$ViewHolder$$ViewBinder<T extends ClassWorkStatisticsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, R.id.tv_class_name, "field 'tvClassName'");
    view = finder.findRequiredView(source, R.id.tv_proportion, "field 'tvProportion'");
    target.tvProportion = finder.castView(view, R.id.tv_proportion, "field 'tvProportion'");
    view = finder.findRequiredView(source, R.id.iv_tip, "field 'ivTip'");
    target.ivTip = finder.castView(view, R.id.iv_tip, "field 'ivTip'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
  }

  /**
   * Drops each view reference so the holder stops pointing at the row's views.
   */
  @Override public void unbind(T target) {
    target.tvClassName = null;
    target.tvProportion = null;
    target.ivTip = null;
    target.ivRight = null;
  }
}
