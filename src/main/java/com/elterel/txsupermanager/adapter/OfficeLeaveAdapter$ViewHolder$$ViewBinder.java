/*
 * Connects an OfficeLeaveAdapter.ViewHolder to its row: bind finds the name text, the right-side
 * text, the round avatar and the right-side image by id and stores them, and unbind sets all four
 * fields back to null.
 */
package com.elterel.txsupermanager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OfficeLeaveAdapter$ViewHolder$$ViewBinder<T extends OfficeLeaveAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is required, so item_office_notice must contain all four ids or binding fails naming
    // the quoted field.
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.right, "field 'mRight'");
    target.mRight = finder.castView(view, R.id.right, "field 'mRight'");
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'mImgRight'");
    target.mImgRight = finder.castView(view, R.id.img_right, "field 'mImgRight'");
  }

  @Override public void unbind(T target) {
    target.mName = null;
    target.mRight = null;
    target.mIcon = null;
    target.mImgRight = null;
  }
}
