/*
 * Wires the type adapter's row holder fields mName, mRight and mIcon to the name, right and icon
 * views of an inflated row. ButterKnife.bind in the holder's constructor leads here, and each
 * lookup fails naming the quoted field when its id is absent.
 */
package com.elterel.txsupermanager.activity.module.emergency;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class OfficeEmergencyTypeAdapter$ViewHolder$$ViewBinder<T extends OfficeEmergencyTypeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.right, "field 'mRight'");
    target.mRight = finder.castView(view, R.id.right, "field 'mRight'");
    view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mName = null;
    target.mRight = null;
    target.mIcon = null;
  }
}
