/*
 * Fills AllRankingActivity's title, toolbar, both segmented controls, the pager and ll_add with
 * views found by id in the source, and unbind nulls them again. Every lookup is required, so the
 * layout the activity inflates must contain all six ids, or binding fails with a message naming
 * the missing field.
 */
package com.elterel.txsupermanager.activity.module;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class AllRankingActivity$$ViewBinder<T extends AllRankingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.seg_school, "field 'seg_school'");
    target.seg_school = finder.castView(view, R.id.seg_school, "field 'seg_school'");
    view = finder.findRequiredView(source, R.id.seg, "field 'seg'");
    target.seg = finder.castView(view, R.id.seg, "field 'seg'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.ll_add, "field 'll_add'");
    target.ll_add = finder.castView(view, R.id.ll_add, "field 'll_add'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.toolbar = null;
    target.seg_school = null;
    target.seg = null;
    target.viewpager = null;
    target.ll_add = null;
  }
}
