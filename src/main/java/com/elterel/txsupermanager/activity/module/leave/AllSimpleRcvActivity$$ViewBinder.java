/*
 * Connects AllSimpleRcvActivity's nine @Bind fields to their views. bind looks up each id in
 * source, casts the view to the field's type and stores it in target. unbind sets the same fields
 * back to null.
 */
package com.elterel.txsupermanager.activity.module.leave;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.customerview.AndroidSegmentedControlView;
import com.elterel.txsupermanager.customerview.LoadMoreRecyclerView;

public class AllSimpleRcvActivity$$ViewBinder<T extends AllSimpleRcvActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every id is required. findRequiredView throws when source has no view with that id, and
     * castView throws when the view does not fit the field's type; the description string names
     * the field in the error. Fields are set in the order listed, so a throw midway leaves the
     * earlier fields already bound.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local holds each found view only until it is cast into its field.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
        target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
        view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
        target.llLoading = finder.castView(view, R.id.ll_loading, "field 'llLoading'");
        view = finder.findRequiredView(source, R.id.ll_loading_failed, "field 'llLoadingFailed'");
        target.llLoadingFailed = finder.castView(view, R.id.ll_loading_failed, "field 'llLoadingFailed'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
        view = finder.findRequiredView(source, R.id.ll_loading_empty, "field 'llLoadingEmpty'");
        target.llLoadingEmpty = finder.castView(view, R.id.ll_loading_empty, "field 'llLoadingEmpty'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
        // school_details is bound in every mode, so the layout must contain it even on screens
        // that hide it.
        view = finder.findRequiredView(source, R.id.school_details, "field 'school_details'");
        target.school_details = finder.castView(view, R.id.school_details, "field 'school_details'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.toolbar = null;
        target.rcv = null;
        target.llLoading = null;
        target.llLoadingFailed = null;
        target.tvEmpty = null;
        target.llLoadingEmpty = null;
        target.swipeRefresh = null;
        target.school_details = null;
    }
}
