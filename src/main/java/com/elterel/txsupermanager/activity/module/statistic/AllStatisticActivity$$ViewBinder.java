/*
 * Connects the fifteen views of the statistics screen to the fields of an AllStatisticActivity.
 * bind looks up each view by id in the source, casts it to the field's type and assigns it. These
 * views are the title, the segmented period control, the visit and user counters, the teacher and
 * parent totals and today counts, the statistics and today layouts, and the registration state
 * labels with their totals. unbind sets every one of those fields back to null. The activity reads
 * these fields only after bind has run.
 */
package com.elterel.txsupermanager.activity.module.statistic;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.customerview.AndroidSegmentedControlView;

public class AllStatisticActivity$$ViewBinder<T extends AllStatisticActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView call fails with the quoted field name if the layout lacks the id.
        // The paired castView call fails with the same name if the widget type differs from the
        // field.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.seg, "field 'seg'");
        // seg is cast to the custom segmented control type, so the layout must use that class for
        // this id.
        target.seg = finder.<AndroidSegmentedControlView>castView(view, R.id.seg, "field 'seg'");
        view = finder.findRequiredView(source, R.id.tv_come, "field 'tvCome'");
        target.tvCome = finder.<TextView>castView(view, R.id.tv_come, "field 'tvCome'");
        view = finder.findRequiredView(source, R.id.tv_live_user, "field 'tvLiveUser'");
        target.tvLiveUser = finder.<TextView>castView(view, R.id.tv_live_user, "field 'tvLiveUser'");
        view = finder.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher'");
        target.tvTeacher = finder.<TextView>castView(view, R.id.tv_teacher, "field 'tvTeacher'");
        view = finder.findRequiredView(source, R.id.tv_parent, "field 'tvParent'");
        target.tvParent = finder.<TextView>castView(view, R.id.tv_parent, "field 'tvParent'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_teacher_today, "field 'mTvTeacherToday'");
        target.mTvTeacherToday = finder.<TextView>castView(view, R.id.tv_teacher_today, "field 'mTvTeacherToday'");
        view = finder.findRequiredView(source, R.id.tv_parent_today, "field 'mTvParentToday'");
        target.mTvParentToday = finder.<TextView>castView(view, R.id.tv_parent_today, "field 'mTvParentToday'");
        view = finder.findRequiredView(source, R.id.lyt_statistics, "field 'mLytStatistics'");
        target.mLytStatistics = finder.<LinearLayout>castView(view, R.id.lyt_statistics, "field 'mLytStatistics'");
        view = finder.findRequiredView(source, R.id.txt_state2, "field 'mTxtState2'");
        target.mTxtState2 = finder.<TextView>castView(view, R.id.txt_state2, "field 'mTxtState2'");
        // lytToday is the layout that the activity shows or hides when the period changes, so it
        // must be a LinearLayout in the layout.
        view = finder.findRequiredView(source, R.id.lyt_today, "field 'lytToday'");
        target.lytToday = finder.<LinearLayout>castView(view, R.id.lyt_today, "field 'lytToday'");
        view = finder.findRequiredView(source, R.id.txt_state, "field 'mTxtState'");
        target.mTxtState = finder.<TextView>castView(view, R.id.txt_state, "field 'mTxtState'");
        // The field names and ids do not match here: txt_all_num2 takes text_all_num2 and
        // txt_all_num takes text_all_num.
        view = finder.findRequiredView(source, R.id.text_all_num2, "field 'txt_all_num2'");
        target.txt_all_num2 = finder.<TextView>castView(view, R.id.text_all_num2, "field 'txt_all_num2'");
        view = finder.findRequiredView(source, R.id.text_all_num, "field 'txt_all_num'");
        target.txt_all_num = finder.<TextView>castView(view, R.id.text_all_num, "field 'txt_all_num'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.seg = null;
        target.tvCome = null;
        target.tvLiveUser = null;
        target.tvTeacher = null;
        target.tvParent = null;
        target.toolbar = null;
        target.mTvTeacherToday = null;
        target.mTvParentToday = null;
        target.mLytStatistics = null;
        target.mTxtState2 = null;
        target.lytToday = null;
        target.mTxtState = null;
        target.txt_all_num2 = null;
        target.txt_all_num = null;
    }
}
