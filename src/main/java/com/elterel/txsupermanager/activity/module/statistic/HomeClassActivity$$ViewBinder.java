/*
 * Looks up the five views that HomeClassActivity's layout must contain and stores each in the
 * activity's matching field. unbind clears those same fields so the activity stops holding the
 * views.
 */
package com.elterel.txsupermanager.activity.module.statistic;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.customerview.AndroidSegmentedControlView;

public class HomeClassActivity$$ViewBinder<T extends HomeClassActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of calls finds a required view by id and casts it to the field's declared
        // type. The quoted text only labels the error raised when the view is absent or of another
        // type.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.seg, "field 'seg'");
        target.seg = finder.castView(view, R.id.seg, "field 'seg'");
        view = finder.findRequiredView(source, R.id.tv_home, "field 'tv_home'");
        target.tv_home = finder.castView(view, R.id.tv_home, "field 'tv_home'");
        // The id and the field names differ here: the layout id homeclassrcv fills the field mrcv,
        // and the description names the field.
        view = finder.findRequiredView(source, R.id.homeclassrcv, "field 'mrcv'");
        target.mrcv = finder.castView(view, R.id.homeclassrcv, "field 'mrcv'");
    }

    /**
     * Nulls the same five fields that bind assigned.
     */
    @Override public void unbind(T target) {
        target.tv_title = null;
        target.toolbar = null;
        target.seg = null;
        target.tv_home = null;
        target.mrcv = null;
    }
}
