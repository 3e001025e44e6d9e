/*
 * Binds the five views of ShareOtherFollowActivity by id. bind looks up each required view inside
 * source and casts it into the matching field of target. unbind sets those same fields back to
 * null. The layout therefore has to contain every id listed here.
 */
package com.elterel.txsupermanager.activity.module.follow;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class ShareOtherFollowActivity$$ViewBinder<T extends ShareOtherFollowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so a missing view stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.invoide, "field 'invoide'");
    target.invoide = finder.castView(view, R.id.invoide, "field 'invoide'");
  }

  /**
   * Clears every field bind filled, so after unbinding the target no longer holds references to
   * its views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.toolbar = null;
    target.gridView = null;
    target.code = null;
    target.invoide = null;
  }
}
