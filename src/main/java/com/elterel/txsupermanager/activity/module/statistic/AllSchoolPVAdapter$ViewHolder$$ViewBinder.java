/*
 * Finds the five views of a school statistics row and stores them in an
 * AllSchoolPVAdapter.ViewHolder: three TextViews and two ImageViews. bind looks up each id in the
 * source row, casts the view to the field's declared type and assigns it. unbind nulls the same
 * five fields.
 */
package com.elterel.txsupermanager.activity.module.statistic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class AllSchoolPVAdapter$ViewHolder$$ViewBinder<T extends AllSchoolPVAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports the quoted field name if the id is missing from the row. The
        // explicit type argument on castView sets the cast target, and a wrong widget type fails
        // with that same name.
        view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
        target.tvClassName = finder.<TextView>castView(view, R.id.tv_class_name, "field 'tvClassName'");
        view = finder.findRequiredView(source, R.id.tv_proportion, "field 'tvProportion'");
        target.tvProportion = finder.<TextView>castView(view, R.id.tv_proportion, "field 'tvProportion'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.<TextView>castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.iv_tip, "field 'ivTip'");
        target.ivTip = finder.<ImageView>castView(view, R.id.iv_tip, "field 'ivTip'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = finder.<ImageView>castView(view, R.id.iv_right, "field 'ivRight'");
    }

    @Override
    public void unbind(T target) {
        // unbind must clear exactly the fields that bind set, so adding a view means editing both
        // methods.
        target.tvClassName = null;
        target.tvProportion = null;
        target.tvRight = null;
        target.ivTip = null;
        target.ivRight = null;
    }
}
