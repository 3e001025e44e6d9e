/*
 * Binds the name and count text views of a static_ranking row into WebReleaseAdapter.Viewholder,
 * and clears them on unbind. Both views are looked up as required, so a layout missing either id
 * fails at bind time with the quoted field name in the message.
 */
package com.elterel.txsupermanager.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class WebReleaseAdapter$Viewholder$$ViewBinder<T extends WebReleaseAdapter.Viewholder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_static_ranking_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_static_ranking_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_static_ranking_count, "field 'tv_count'");
        target.tv_count = finder.castView(view, R.id.tv_static_ranking_count, "field 'tv_count'");
    }

    @Override public void unbind(T target) {
        target.tv_name = null;
        target.tv_count = null;
    }
}
