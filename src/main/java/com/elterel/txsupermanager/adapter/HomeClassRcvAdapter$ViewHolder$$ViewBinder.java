/*
 * Connects a HomeClassRcvAdapter row holder to its layout: bind looks up the name and count
 * TextViews by id and stores them in the holder, and unbind sets both fields back to null.
 */
package com.elterel.txsupermanager.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class HomeClassRcvAdapter$ViewHolder$$ViewBinder<T extends HomeClassRcvAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout missing either id makes binding fail with the
    // quoted field description.
    view = finder.findRequiredView(source, R.id.item_mrv_homeclass, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.item_mrv_homeclass, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.count_item, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.count_item, "field 'tv_count'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_count = null;
  }
}
