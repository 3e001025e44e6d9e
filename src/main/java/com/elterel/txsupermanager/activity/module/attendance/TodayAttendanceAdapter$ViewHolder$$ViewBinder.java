/*
 * Looks up the avatar, name and status views of one attendance row inside the given source and
 * assigns them to the holder's fields; unbind clears them. Each lookup fails with an error naming
 * the field if the row layout lacks that id.
 */
package com.elterel.txsupermanager.activity.module.attendance;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class TodayAttendanceAdapter$ViewHolder$$ViewBinder<T extends com.elterel.txsupermanager.activity.module.attendance.TodayAttendanceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userTX, "field 'userTX'");
    target.userTX = finder.castView(view, R.id.userTX, "field 'userTX'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
  }

  @Override
  public void unbind(T target) {
    target.userTX = null;
    target.userName = null;
    target.check = null;
  }
}
