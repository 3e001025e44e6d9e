/*
 * Looks up each view of the statistics screen by id in the given source and assigns it to the
 * matching field of a StatisticActivity, then clears those fields again in unbind. ButterKnife
 * calls bind with a Finder that searches the source, an activity or a view. findRequiredView
 * throws when an id is absent, so all thirteen views must exist in the layout, and the quoted
 * field name only labels that error. castView converts each found view to the declared type of its
 * field. unbind sets the same thirteen fields to null.
 */
package com.elterel.txsupermanager.activity.module.statistic;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class StatisticActivity$$ViewBinder<T extends StatisticActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup; each view is found first and only then cast
    // and stored.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.seg, "field 'seg'");
    target.seg = finder.castView(view, R.id.seg, "field 'seg'");
    view = finder.findRequiredView(source, R.id.tv_come, "field 'tvCome'");
    target.tvCome = finder.castView(view, R.id.tv_come, "field 'tvCome'");
    view = finder.findRequiredView(source, R.id.tv_live_user, "field 'tvLiveUser'");
    target.tvLiveUser = finder.castView(view, R.id.tv_live_user, "field 'tvLiveUser'");
    view = finder.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher'");
    target.tvTeacher = finder.castView(view, R.id.tv_teacher, "field 'tvTeacher'");
    view = finder.findRequiredView(source, R.id.tv_parent, "field 'tvParent'");
    target.tvParent = finder.castView(view, R.id.tv_parent, "field 'tvParent'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_percentage, "field 'tvPercentage'");
    target.tvPercentage = finder.castView(view, R.id.tv_percentage, "field 'tvPercentage'");
    view = finder.findRequiredView(source, R.id.txt_state, "field 'mTxtState'");
    target.mTxtState = finder.castView(view, R.id.txt_state, "field 'mTxtState'");
    view = finder.findRequiredView(source, R.id.tv_teacher_today, "field 'mTvTeacherToday'");
    target.mTvTeacherToday = finder.castView(view, R.id.tv_teacher_today, "field 'mTvTeacherToday'");
    view = finder.findRequiredView(source, R.id.tv_parent_today, "field 'mTvParentToday'");
    target.mTvParentToday = finder.castView(view, R.id.tv_parent_today, "field 'mTvParentToday'");
    // The layout is bound here even though no code in this document reads it, so removing
    // R.id.lyt_statistics from the layout would still make bind throw.
    view = finder.findRequiredView(source, R.id.lyt_statistics, "field 'mLytStatistics'");
    target.mLytStatistics = finder.castView(view, R.id.lyt_statistics, "field 'mLytStatistics'");
    view = finder.findRequiredView(source, R.id.lyt_today, "field 'lytToday'");
    target.lytToday = finder.castView(view, R.id.lyt_today, "field 'lytToday'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every reference lets the activity stop holding its views once the binding is
    // released; the order of these lines does not matter.
    target.tvTitle = null;
    target.seg = null;
    target.tvCome = null;
    target.tvLiveUser = null;
    target.tvTeacher = null;
    target.tvParent = null;
    target.toolbar = null;
    target.tvPercentage = null;
    target.mTxtState = null;
    target.mTvTeacherToday = null;
    target.mTvParentToday = null;
    target.mLytStatistics = null;
    target.lytToday = null;
  }
}
