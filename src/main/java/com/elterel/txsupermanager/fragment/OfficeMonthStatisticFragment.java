/*
 * Shows monthly counts either as a line chart or as a bar chart, and a two-item segmented control
 * chooses which one is visible. onCreateView binds the views, styles both charts, marks the
 * fragment prepared and calls lazyLoad. lazyLoad sends a request only when the isVisible flag and
 * isPrepare are both true. The "key" argument chooses which of four queries queryData runs. Each
 * query posts to the same endpoint with a parameter string built from the stored "schid" and
 * parses the reply as a list of OfficeNoticeMonthBean. showData then fills both charts from that
 * list with the same month labels and counts.
 */
package com.elterel.txsupermanager.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.bean.OfficeNoticeMonthBean;
import com.elterel.txsupermanager.customerview.AndroidSegmentedControlView;
import com.elterel.txsupermanager.utils.ParameterUtil;
import com.elterel.txsupermanager.utils.RequestBodyUtil;
import com.elterel.txsupermanager.utils.RxSchedulersHelper;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 办公室月度统计
 */

public class OfficeMonthStatisticFragment extends LazyFragment {
    /**
     * The three view fields are set by the view binder during ButterKnife.bind and cleared on
     * unbind, so they are usable only between onCreateView and onDestroyView.
     */
    @Bind(R.id.seg)
    AndroidSegmentedControlView mSeg;
    @Bind(R.id.chart_line)
    LineChart mChartLine;
    @Bind(R.id.chart_bar)
    BarChart mChartBar;
    /**
     * Becomes true only once onCreateView has bound and styled the views, so lazyLoad cannot reach
     * the charts before they exist.
     */
    private boolean isPrepare=false;

    /**
     * The key is saved in the arguments. initView reads it to treat 101 as already visible, and
     * queryData reads it to pick a query; a key other than 8, 9, 10 or 101 runs no query.
     */
    public static OfficeMonthStatisticFragment newInstance(int key){
        Bundle bundle=new Bundle();
        bundle.putInt("key",key);
        OfficeMonthStatisticFragment fragment=new OfficeMonthStatisticFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_chart,container,false);
        // Binding has to come before initView, because initView uses mSeg and both charts straight
        // away.
        ButterKnife.bind(this,v);
        initView();
        initEvent();
        // isPrepare is set before this lazyLoad call so that a fragment which is already visible
        // loads at once.
        isPrepare=true;
        lazyLoad();
        return v;
    }

    @Override
    protected void initView() {
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance. Key 101 marks itself visible, so its first lazyLoad, from onCreateView,
        // sends the query right away.
        if (101==getArguments().getInt("key")){
            isVisible=true;
        }
        // Only the segmented control setup sits inside the try; if it throws, the stack trace is
        // printed and the chart setup below still runs.
        try {
            mSeg.setItems(getResources().getStringArray(R.array.office_chart),new String[]{"1","2"});
            mSeg.setDefaultSelection(0);
            mSeg.setOnSelectionChangedListener(new AndroidSegmentedControlView.OnSelectionChangedListener() {
                @Override
                public void newSelection(String identifier, String value) {
                    // The values "1" and "2" are the ones supplied in setItems. "1" shows the bar
                    // chart and "2" shows the line chart; any other value leaves both charts as
                    // they are.
                    switch (value){
                        case "1":
                            mChartLine.setVisibility(View.GONE);
                            mChartBar.setVisibility(View.VISIBLE);
                            break;
                        case "2":
                            mChartLine.setVisibility(View.VISIBLE);
                            mChartBar.setVisibility(View.GONE);
                            break;
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        // Both charts get the same base styling; the bar shadow is set only on the bar chart
        // because it is a BarChart setting.
        initChart(mChartLine);
        initChart(mChartBar);
        mChartBar.setDrawBarShadow(true);
    }

    /**
     * Works on BarLineChartBase so that the line chart and the bar chart share one styling path.
     * Only the left Y axis and the bottom X axis are drawn, with no grid lines.
     */
    private void initChart(BarLineChartBase lineChartBase) {
        //设置表格边框
        lineChartBase.setDrawBorders(false);
        //设置能否进行触摸
        lineChartBase.setTouchEnabled(false);
        //设置能不能进行拖拽
        lineChartBase.setDragEnabled(true);
        //是否可以缩放
        lineChartBase.setScaleEnabled(false);

        // An empty description keeps any description text off the chart.
        lineChartBase.setDescription("");

        lineChartBase.setDrawGridBackground(false);

        //得到X轴
        XAxis bottomXAixs=lineChartBase.getXAxis();
        bottomXAixs.setEnabled(true);
        bottomXAixs.setTextSize(10f);
        // Uses the activity's resources, so this must run while the fragment is attached.
        bottomXAixs.setTextColor(getActivity().getResources().getColor(R.color.font_dark));
        //设置X轴在图表的位置
        bottomXAixs.setPosition(XAxis.XAxisPosition.BOTTOM);
        //X轴轴的颜色
        bottomXAixs.setAxisLineColor(getResources().getColor(R.color.font_dark));
        bottomXAixs.setAxisLineWidth(2);
        //设置X轴绘制出对应的标签
        bottomXAixs.setDrawLabels(true);
        //不绘制X轴网格线
        bottomXAixs.setDrawGridLines(false);

        //获取左边Y轴
        YAxis leftAxis=lineChartBase.getAxisLeft();
        leftAxis.setEnabled(true);
        //不绘制Y轴网格线
        leftAxis.setDrawGridLines(false);
        //设置Y轴在最顶部时绘制出对应的标签
        leftAxis.setDrawTopYLabelEntry(true);
        //设置Y轴绘制出对应的标签
        leftAxis.setDrawLabels(true);
        //设置Y轴的标签在图表中的位置
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        leftAxis.setAxisLineColor(getResources().getColor(R.color.font_dark));
        leftAxis.setAxisLineWidth(2);
        leftAxis.setTextSize(12);
        // Y-axis labels are rounded to whole numbers. For example, a tick at 2.5 shows "3" and a
        // tick at 2.4 shows "2".
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf(Math.round(value));
            }
        });

        //不显示右侧Y轴
        lineChartBase.getAxisRight().setEnabled(false);

        //捏合缩放
        lineChartBase.setPinchZoom(false);

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void lazyLoad() {
        // Both flags are required. When they are, each call sends a new request rather than
        // reusing earlier data.
        if (!isVisible||!isPrepare){
            return;
        }
        queryData();
    }
    private void queryData() {
        switch (getArguments().getInt("key")){
            case 8:
                queryNotice();
                break;
            case 9:
                queryEmergency();
                break;
            case 10:
                queryLeave();
                break;
            case 101:
                queryScheduler();
                break;
        }
    }

    private void queryNotice() {
        // The request body carries the stored "schid", or an empty string if none is stored. The
        // map turns the reply string into the bean list, and a JSON error in that step goes to the
        // subscriber's onError.
        addObservable(
                apiService.requestByNoAdminName("GJ_ModularmentBG.ashx",
                        RequestBodyUtil.getStringBody(ParameterUtil.getOfficeNoticeMonthStr(sharedPreferences.getString("schid", ""))))
                        .compose(RxSchedulersHelper.<String>io_main())
                        .map(s -> {
                            // Every query parses into the same bean list, and each request gets
                            // its own subscriber with the same onNext.
                            List<OfficeNoticeMonthBean> datas = gson.fromJson(s, new TypeToken<List<OfficeNoticeMonthBean>>() {
                            }.getType());
                            return datas;
                        })
                        .subscribe(newSubscriber()));
    }
    /**
     * Differs from queryNotice only in the ParameterUtil call that builds the request body; the
     * parsing and the subscriber are the same.
     */
    private void queryScheduler() {
        addObservable(
                apiService.requestByNoAdminName("GJ_ModularmentBG.ashx",
                        RequestBodyUtil.getStringBody(ParameterUtil.getOfficeSchedulerMonthStr(sharedPreferences.getString("schid", ""))))
                        .compose(RxSchedulersHelper.<String>io_main())
                        .map(s -> {
                            List<OfficeNoticeMonthBean> datas = gson.fromJson(s, new TypeToken<List<OfficeNoticeMonthBean>>() {
                            }.getType());
                            return datas;
                        })
                        .subscribe(newSubscriber()));
    }

    /**
     * Same request pipeline as queryNotice, built with the emergency parameter string.
     */
    private void queryEmergency() {
        addObservable(
                apiService.requestByNoAdminName("GJ_ModularmentBG.ashx",
                        RequestBodyUtil.getStringBody(ParameterUtil.getOfficeEmergencyMonthStr(sharedPreferences.getString("schid", ""))))
                        .compose(RxSchedulersHelper.<String>io_main())
                        .map(s -> {
                            List<OfficeNoticeMonthBean> datas = gson.fromJson(s, new TypeToken<List<OfficeNoticeMonthBean>>() {
                            }.getType());
                            return datas;
                        })
                        .subscribe(newSubscriber()));
    }

    /**
     * Same request pipeline as queryNotice, built with the leave parameter string.
     */
    private void queryLeave() {
        addObservable(
                apiService.requestByNoAdminName("GJ_ModularmentBG.ashx",
                        RequestBodyUtil.getStringBody(ParameterUtil.getOfficeLeaveMonthStr(sharedPreferences.getString("schid", ""))))
                        .compose(RxSchedulersHelper.<String>io_main())
                        .map(s -> {
                            List<OfficeNoticeMonthBean> datas = gson.fromJson(s, new TypeToken<List<OfficeNoticeMonthBean>>() {
                            }.getType());
                            return datas;
                        })
                        .subscribe(newSubscriber()));
    }
    /**
     * A new subscriber for each query, since a subscriber is spent after its first request. Errors
     * and completion do nothing, so a failed request leaves the charts as they were.
     */
    private Subscriber<List<OfficeNoticeMonthBean>> newSubscriber() {
        return new Subscriber<List<OfficeNoticeMonthBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<OfficeNoticeMonthBean> officeNoticeMonthBeen) {
                // Each result replaces the data in both charts.
                showData(officeNoticeMonthBeen);
            }
        };
    }

    /**
     * Item i becomes label mMonth+"月" and a value csnum at x index i, in both the line and the bar
     * entries. For example, items (3, "5") and (4, "2") give the labels "3月" and "4月" and the
     * points (5, 0) and (2, 1). An empty list gives both charts empty data.
     */
    private void showData(List<OfficeNoticeMonthBean> officeNoticeMonthBeen) {
        List<Entry> yValues=new ArrayList<>();
        List<String> xValues=new ArrayList<>();
        List<BarEntry> barValue=new ArrayList<>();

        int size = officeNoticeMonthBeen.size();
        for (int i=0; i<size; i++){
            xValues.add(officeNoticeMonthBeen.get(i).mMonth+"月");
            yValues.add(new Entry(Float.valueOf(officeNoticeMonthBeen.get(i).csnum),i));
            barValue.add(new BarEntry(Float.valueOf(officeNoticeMonthBeen.get(i).csnum),i));
        }
        mChartLine.setData(getLineData(xValues,yValues));
        mChartLine.invalidate();

        // "次数" is the legend label, the same one the line data set uses.
        BarDataSet barDataSet = new BarDataSet(barValue,"次数");
        barDataSet.setColor(Color.rgb(244, 117, 117));
        barDataSet.setDrawValues(false);

        barDataSet.setColor(getResources().getColor(R.color.line_chart_line));
        ArrayList<BarDataSet> barDataSets=new ArrayList<>();
        barDataSets.add(barDataSet);

        // Both charts share xValues, so their month labels match.
        mChartBar.setData(new BarData(xValues,barDataSets));
        mChartBar.invalidate();
        // The line chart is hidden on every load whatever the segment selection is; choosing the
        // second segment shows it again.
        mChartLine.setVisibility(View.GONE);
    }


    /**
     * Wraps the entries in one data set tied to the left axis, which is the only Y axis enabled.
     * Point values are hidden, so only the line and its small circles are drawn.
     */
    private LineData getLineData(List<String> xValue, List<Entry> yValues) {
        LineDataSet lineDataSet=new LineDataSet(yValues,"次数");
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);//设置线在左侧显示
        lineDataSet.setColor(getResources().getColor(R.color.line_chart_line));//线的颜色
        lineDataSet.setLineWidth(3);//设置线的宽度
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setCircleColor(getActivity().getResources().getColor(R.color.line_chart_line));//设置转折点处圆圈的颜色
        lineDataSet.setCircleSize(1f);//设置转折点处圆圈的大小

        LineData lineData=new LineData(xValue,lineDataSet);
        lineData.setDrawValues(false);
        return lineData;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so no chart may be touched after this point.
        ButterKnife.unbind(this);
    }
}
