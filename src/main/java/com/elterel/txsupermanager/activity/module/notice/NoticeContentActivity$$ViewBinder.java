/*
 * Assigns NoticeContentActivity's seven view fields by id from the source and nulls them on
 * unbind: the toolbar and its title, the notice title, time and content, the image grid and the
 * scroll view. findRequiredView fails with an error quoting the field description when an id is
 * missing. castView converts each view to the field's declared type, so gridView must be a
 * WrapGridView.
 */
package com.elterel.txsupermanager.activity.module.notice;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.customerview.WrapGridView;

public class NoticeContentActivity$$ViewBinder<T extends NoticeContentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run before NoticeContentActivity.initView, which writes to these fields straight away.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.timeTV, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.timeTV, "field 'timeTV'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
  }

  /**
   * Leaves each field null so the views can be released along with the activity.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.toolbar = null;
    target.title = null;
    target.timeTV = null;
    target.content = null;
    target.gridView = null;
    target.sv = null;
  }
}
