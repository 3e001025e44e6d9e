/*
 * Copies the six views of the main screen layout into a MainActivity's fields and clears them
 * again. bind finds each id with findRequiredView and converts it with castView to the field's
 * type, so it must run after setContentView. unbind nulls the same six fields.
 */
package com.elterel.txsupermanager.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class PlayerVideoActivity$$ViewBinder<T extends com.elterel.txsupermanager.activity.PlayerVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the description string names the field in any error.
    View view;
    view = finder.findRequiredView(source, R.id.surfaceview, "field 'surfaceview'");
    target.surfaceview = finder.castView(view, R.id.surfaceview, "field 'surfaceview'");
    view = finder.findRequiredView(source, R.id.tv_now_time, "field 'tvNowTime'");
    target.tvNowTime = finder.castView(view, R.id.tv_now_time, "field 'tvNowTime'");
    view = finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
    target.seekbar = finder.castView(view, R.id.seekbar, "field 'seekbar'");
    view = finder.findRequiredView(source, R.id.tv_all_time, "field 'tvAllTime'");
    target.tvAllTime = finder.castView(view, R.id.tv_all_time, "field 'tvAllTime'");
    view = finder.findRequiredView(source, R.id.ll_control, "field 'llControl'");
    target.llControl = finder.castView(view, R.id.ll_control, "field 'llControl'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the references to the views; the fields stay null until bind
    // runs again.
    target.surfaceview = null;
    target.tvNowTime = null;
    target.seekbar = null;
    target.tvAllTime = null;
    target.llControl = null;
    target.ivPlay = null;
    target.ivClose = null;
  }
}
