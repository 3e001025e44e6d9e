/*
 * Assigns NoticeAdapter.ViewHolder's five views from a row by id: the time, the mark image, its
 * label, the content text and the sender. findRequiredView fails with an error quoting the field
 * description when an id is absent. castView converts each view to its field's type, so mark must
 * be an ImageView in the layout.
 */
package com.elterel.txsupermanager.activity.module.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class NoticeAdapter$ViewHolder$$ViewBinder<T extends NoticeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timeTV, "field 'timeTV'");
    target.timeTV = finder.castView(view, R.id.timeTV, "field 'timeTV'");
    view = finder.findRequiredView(source, R.id.mark, "field 'mark'");
    target.mark = finder.castView(view, R.id.mark, "field 'mark'");
    view = finder.findRequiredView(source, R.id.markTV, "field 'markTV'");
    target.markTV = finder.castView(view, R.id.markTV, "field 'markTV'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.sendUser, "field 'sendUser'");
    target.sendUser = finder.castView(view, R.id.sendUser, "field 'sendUser'");
  }

  /**
   * Nulls every bound field so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.timeTV = null;
    target.mark = null;
    target.markTV = null;
    target.content = null;
    target.sendUser = null;
  }
}
