/*
 * Connects the nine views of a growth record row to the matching fields of
 * AllStudentGrowthAdapter.ViewHolder by resource id, and releases them again. bind looks up each
 * id under source through the finder, then casts the found view to the field's declared type. The
 * quoted text names the field, so an error about a missing or mismatched view points to the field
 * affected. unbind sets the same nine fields back to null, so the holder no longer keeps
 * references to the row's views.
 */
package com.elterel.txsupermanager.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class AllStudentGrowthAdapter$ViewHolder$$ViewBinder<T extends AllStudentGrowthAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_user, "field \'ivUser\'");
        target.ivUser = finder.castView(view, R.id.iv_user, "field \'ivUser\'");
        view = finder.findRequiredView(source, R.id.tv_name, "field \'tvName\'");
        target.tvName = finder.castView(view, R.id.tv_name, "field \'tvName\'");
        view = finder.findRequiredView(source, R.id.tv_date, "field \'tvDate\'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field \'tvDate\'");
        view = finder.findRequiredView(source, R.id.title, "field \'title\'");
        target.title = finder.castView(view, R.id.title, "field \'title\'");
        view = finder.findRequiredView(source, R.id.gridView, "field \'gridView\'");
        target.gridView = finder.castView(view, R.id.gridView, "field \'gridView\'");
        view = finder.findRequiredView(source, R.id.share, "field \'share\'");
        target.share = finder.castView(view, R.id.share, "field \'share\'");
        view = finder.findRequiredView(source, R.id.content, "field \'content\'");
        target.content = finder.castView(view, R.id.content, "field \'content\'");
        view = finder.findRequiredView(source, R.id.type, "field \'type\'");
        target.type = finder.castView(view, R.id.type, "field \'type\'");
        // The layout id is schName, but the field it fills is schTxt, so the message names schTxt.
        view = finder.findRequiredView(source, R.id.schName, "field \'schTxt\'");
        target.schTxt = finder.castView(view, R.id.schName, "field \'schTxt\'");
    }

    @Override
    public void unbind(T target) {
        target.ivUser = null;
        target.tvName = null;
        target.tvDate = null;
        target.title = null;
        target.gridView = null;
        target.share = null;
        target.content = null;
        target.type = null;
        target.schTxt = null;
    }
}
