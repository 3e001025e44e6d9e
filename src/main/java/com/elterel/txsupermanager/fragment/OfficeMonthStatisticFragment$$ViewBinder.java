/*
 * Looks up the fragment's segmented control, line chart and bar chart by their ids in the given
 * source, casts each to its field's type and stores it on the target. Unbinding sets the same
 * three fields back to null.
 */
package com.elterel.txsupermanager.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.customerview.AndroidSegmentedControlView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

// Generated code from Butter Knife. Do not modify!
public class OfficeMonthStatisticFragment$$ViewBinder<T extends com.elterel.txsupermanager.fragment.OfficeMonthStatisticFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found and then cast in turn. The quoted string names the field, so a missing view
   * or a view of the wrong type can be reported against that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.seg, "field 'mSeg'");
    target.mSeg = finder.<AndroidSegmentedControlView>castView(view, R.id.seg, "field 'mSeg'");
    view = finder.findRequiredView(source, R.id.chart_line, "field 'mChartLine'");
    target.mChartLine = finder.<LineChart>castView(view, R.id.chart_line, "field 'mChartLine'");
    view = finder.findRequiredView(source, R.id.chart_bar, "field 'mChartBar'");
    target.mChartBar = finder.<BarChart>castView(view, R.id.chart_bar, "field 'mChartBar'");
  }

  /**
   * Clears exactly the fields that bind sets, so the fragment keeps no views once it has been
   * unbound.
   */
  @Override public void unbind(T target) {
    target.mSeg = null;
    target.mChartLine = null;
    target.mChartBar = null;
  }
}
