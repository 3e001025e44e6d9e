/*
 * Binds the single grid view of a ModuleFragment to its gridview field and sets that field back to
 * null on unbind.
 */
package com.elterel.txsupermanager.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class ModuleFragment$$ViewBinder<T extends ModuleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
  }

  @Override public void unbind(T target) {
    target.gridview = null;
  }
}
