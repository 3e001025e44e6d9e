/*
 * Wires the three views of a StudentAdapter row into its holder's fields and clears them again:
 * bind looks each view up by id and casts it to the field's type, and unbind nulls the same
 * fields.
 */
package com.elterel.txsupermanager.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class StudentAdapter$ViewHolder$$ViewBinder<T extends StudentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is required, so a row layout without one of these ids fails here, with the
        // quoted field name in the message.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
        target.userName = finder.castView(view, R.id.userName, "field 'userName'");
        view = finder.findRequiredView(source, R.id.foucs, "field 'foucs'");
        target.foucs = finder.castView(view, R.id.foucs, "field 'foucs'");
    }

    @Override public void unbind(T target) {
        target.ivIcon = null;
        target.userName = null;
        target.foucs = null;
    }
}
