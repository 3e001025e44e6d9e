/*
 * Binds the ranking row holder's name text, count text and image to their ids in the row layout.
 * unbind sets the same three fields back to null.
 */
package com.elterel.txsupermanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class HomeClassDetailRcvAdapter$ViewHolder$$ViewBinder<T extends HomeClassDetailRcvAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id, then cast to its field's type. The quoted description names the
   * field in the error raised when an id is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_static_ranking_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_static_ranking_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_static_ranking_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_static_ranking_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_count = null;
    target.img = null;
  }
}
