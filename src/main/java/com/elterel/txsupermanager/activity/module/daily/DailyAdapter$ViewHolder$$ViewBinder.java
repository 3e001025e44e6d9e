/*
 * Fills a DailyAdapter.ViewHolder's five view fields from an inflated row and clears them again.
 * ButterKnife.bind in the holder's constructor reaches this class by its name; bind looks each id
 * up in source as a required view and casts it to the field's declared type, while unbind sets
 * every field back to null.
 */
package com.elterel.txsupermanager.activity.module.daily;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;

public class DailyAdapter$ViewHolder$$ViewBinder<T extends DailyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text is the description ButterKnife puts in its error when the row layout
        // lacks this id; the same holds for the lookups below.
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_diary_date, "field 'tvDiaryDate'");
        target.tvDiaryDate = finder.castView(view, R.id.tv_diary_date, "field 'tvDiaryDate'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.rl_go, "field 'rlGo'");
        target.rlGo = finder.castView(view, R.id.rl_go, "field 'rlGo'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    }

    @Override
    public void unbind(T target) {
        target.tvDate = null;
        target.tvDiaryDate = null;
        target.tvContent = null;
        target.rlGo = null;
        target.llContent = null;
    }
}
