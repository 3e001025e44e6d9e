/*
 * Binds the four view fields of ThreeActicity to views in its layout and clears them again. bind
 * looks up each id through the finder, which requires the view to be present, then casts it to the
 * field's declared type. unbind nulls the same fields so the activity stops holding its views.
 */
package com.elterel.txsupermanager.activity.module.statistic;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.customerview.AndroidSegmentedControlView;
import com.elterel.txsupermanager.customerview.LoadMoreRecyclerView;

public class ThreeActicity$$ViewBinder<T extends ThreeActicity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
    target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.seg, "field 'seg'");
    target.seg = finder.castView(view, R.id.seg, "field 'seg'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields set in bind, so any field added there needs a matching line here.
    target.toolbar = null;
    target.rcv = null;
    target.tv_title = null;
    target.seg = null;
  }
}
