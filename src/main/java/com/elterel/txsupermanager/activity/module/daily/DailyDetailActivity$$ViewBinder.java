/*
 * Connects DailyDetailActivity's title text, toolbar and LoadMoreRecyclerView fields to the views
 * with matching ids in the activity layout. ButterKnife.bind(this) in onCreate reaches this class;
 * each view is required and cast to its field's type, and unbind resets all three fields to null.
 */
package com.elterel.txsupermanager.activity.module.daily;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.customerview.LoadMoreRecyclerView;

public class DailyDetailActivity$$ViewBinder<T extends DailyDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
        target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.toolbar = null;
        target.rcv = null;
    }
}
