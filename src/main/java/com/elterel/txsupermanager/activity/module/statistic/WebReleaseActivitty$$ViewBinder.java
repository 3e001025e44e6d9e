/*
 * Looks up four views by resource id in the given source and assigns each one, cast to its field's
 * type, to a field of the target activity; unbind sets the same four fields back to null. bind has
 * to run before those fields are read, and findRequiredView turns a missing id into an error
 * instead of leaving the field null.
 */
package com.elterel.txsupermanager.activity.module.statistic;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.customerview.AndroidSegmentedControlView;

public class WebReleaseActivitty$$ViewBinder<T extends com.elterel.txsupermanager.activity.module.statistic.WebReleaseActivitty> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.seg, "field 'seg'");
    target.seg = finder.castView(view, R.id.seg, "field 'seg'");
    // The field mrcv is bound to the id webreleasercv, so the description text names the field
    // rather than the id.
    view = finder.findRequiredView(source, R.id.webreleasercv, "field 'mrcv'");
    target.mrcv = finder.castView(view, R.id.webreleasercv, "field 'mrcv'");
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.toolbar = null;
    target.seg = null;
    target.mrcv = null;
  }
}
