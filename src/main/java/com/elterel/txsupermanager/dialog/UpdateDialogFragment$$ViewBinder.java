/*
 * Binds the five views of UpdateDialogFragment's layout to its fields and clears them again.
 * ButterKnife.bind calls bind with the inflated root view as source, and unbind runs from
 * onDestroyView, so these fields are non-null only between the two calls.
 */
package com.elterel.txsupermanager.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class UpdateDialogFragment$$ViewBinder<T extends UpdateDialogFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails at once if the layout lacks the id, and the quoted text names the field in
    // that failure; castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progress, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
  }

  @Override public void unbind(T target) {
    target.tv = null;
    target.tvContent = null;
    target.progressbar = null;
    target.btnConfirm = null;
    target.btnCancel = null;
  }
}
