/*
 * Copies the four text and icon views of an office notice row into the fields of an
 * OfficeNoticeAdapter.ViewHolder, and clears them again. bind takes each view by id from the
 * source row and stores it in the matching holder field. unbind sets the same four fields back to
 * null.
 */
package com.elterel.txsupermanager.activity.module.notice;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class OfficeNoticeAdapter$ViewHolder$$ViewBinder<T extends OfficeNoticeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name if the row has no view with this id,
        // so every id listed here must exist in the row layout.
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        // castView converts the found view to the field's type and uses the same field name in its
        // error if the types differ.
        target.mName = finder.castView(view, R.id.name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.read, "field 'mRead'");
        target.mRead = finder.castView(view, R.id.read, "field 'mRead'");
        view = finder.findRequiredView(source, R.id.right, "field 'mRight'");
        target.mRight = finder.castView(view, R.id.right, "field 'mRight'");
        view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
        target.mIcon = finder.castView(view, R.id.icon, "field 'mIcon'");
    }

    @Override
    public void unbind(T target) {
        // Clearing each reference lets the holder stop holding views that the row no longer needs.
        target.mName = null;
        target.mRead = null;
        target.mRight = null;
        target.mIcon = null;
    }
}
