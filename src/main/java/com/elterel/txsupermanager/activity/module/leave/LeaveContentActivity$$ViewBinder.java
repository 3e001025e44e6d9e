/*
 * Connects LeaveContentActivity's five view fields to their views in a source, found by id, and
 * clears them again on unbind. Each lookup uses findRequiredView, which fails with an error
 * quoting the field description when the id is missing. castView then converts the view to the
 * field's declared type.
 */
package com.elterel.txsupermanager.activity.module.leave;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.customerview.WrapGridView;

public class LeaveContentActivity$$ViewBinder<T extends LeaveContentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one view and assigns it. The description string appears only in error
   * messages.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.reasonTV, "field 'mReasonTV'");
    target.mReasonTV = finder.castView(view, R.id.reasonTV, "field 'mReasonTV'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gridView, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.lyt_img, "field 'mLytImg'");
    target.mLytImg = finder.castView(view, R.id.lyt_img, "field 'mLytImg'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.toolbar = null;
    target.mReasonTV = null;
    target.mGridView = null;
    target.mLytImg = null;
  }
}
