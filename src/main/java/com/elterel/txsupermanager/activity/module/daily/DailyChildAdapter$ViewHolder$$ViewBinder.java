/*
 * Binds the single TextView of a DailyChildAdapter.ViewHolder to the required R.id.tv view when
 * the holder is built, and nulls it again on unbind.
 */
package com.elterel.txsupermanager.activity.module.daily;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class DailyChildAdapter$ViewHolder$$ViewBinder<T extends DailyChildAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    }

    @Override
    public void unbind(T target) {
        target.tv = null;
    }
}
