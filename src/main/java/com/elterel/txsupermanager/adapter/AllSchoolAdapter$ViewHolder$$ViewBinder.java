/*
 * Finds the four row views of an AllSchoolAdapter ViewHolder by resource id in the given source
 * and assigns each one to its field, cast to that field's type. unbind nulls the same fields.
 * findRequiredView fails on a missing id, so the item layout has to contain all four ids.
 */
package com.elterel.txsupermanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class AllSchoolAdapter$ViewHolder$$ViewBinder<T extends com.elterel.txsupermanager.adapter.AllSchoolAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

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
   * Clears only the references held by the holder; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.tvClassName = null;
    target.tvProportion = null;
    target.ivTip = null;
    target.ivRight = null;
  }
}
