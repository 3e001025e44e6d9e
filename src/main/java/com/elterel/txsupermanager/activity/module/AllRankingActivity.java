/*
 * One screen serves many list modules, chosen by the intent's flags. initView maps the flag to a
 * title and to the item and value arrays of the segmented control seg, then builds a three-page
 * AllViewPagerAdapter. initEvent wires seg, plus seg_school for flag 102, so that a selection
 * either rebuilds the adapter from the timeType and type fields (flag 102) or updates the existing
 * adapter and moves the pager to the matching page (every other flag). The adapter field is shared
 * by both methods, so initView must run before initEvent, as onCreate ensures.
 */
package com.elterel.txsupermanager.activity.module;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.BaseActivity;
import com.elterel.txsupermanager.customerview.AndroidSegmentedControlView;
import com.elterel.txsupermanager.customerview.ShowSelectPopupWindow;

public class AllRankingActivity extends BaseActivity implements ShowSelectPopupWindow.onItemPopClickListener {
    /**
     * Module selector taken from Intent.getFlags rather than from an extra; initView and initEvent
     * both read it.
     */
    private int flag;
    /**
     * Endpoint from the caller's "apiurl" extra, passed unchanged to the adapter for every flag
     * except 102.
     */
    private String apiUrl = "";
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.seg_school)
    AndroidSegmentedControlView seg_school;
    @Bind(R.id.seg)
    AndroidSegmentedControlView seg;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private AllViewPagerAdapter adapter;
    @Bind(R.id.ll_add)
    LinearLayout ll_add;
    private ShowSelectPopupWindow popWindow;
    /**
     * Used only for flag 102: timeType holds "1" or "0" and type holds "1" to "3", and both go
     * into each new adapter.
     */
    private String timeType = "";
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_work);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        String[] itemArrays = null;
        String[] valueArrays = null;
        String title = null;
        flag = getIntent().getFlags();
        apiUrl = getIntent().getStringExtra("apiurl");
        // A flag with no case here leaves title, itemArrays and valueArrays null. Flags 6, 8, 9
        // and 10 take the title from the caller's "name" extra instead of a string resource.
        switch (flag) {
            case 0:
                title = getString(R.string.class_wrok);
                itemArrays = getResources().getStringArray(R.array.class_work_item);
                valueArrays = getResources().getStringArray(R.array.class_work_value);
                break;
            case 1:
                title = getString(R.string.notice);
                itemArrays = getResources().getStringArray(R.array.notice_item);
                valueArrays = getResources().getStringArray(R.array.class_work_value);
                break;
            case 2:
                title = getString(R.string.class_honor);
                itemArrays = getResources().getStringArray(R.array.honor_item);
                valueArrays = getResources().getStringArray(R.array.class_work_value);
                break;
            case 3:
                title = getString(R.string.growth_record);
                itemArrays = getResources().getStringArray(R.array.growth_item);
                valueArrays = getResources().getStringArray(R.array.class_work_value);
                break;
            case 4:
                title = getString(R.string.homework_title);
                itemArrays = getResources().getStringArray(R.array.homework_item);
                valueArrays = getResources().getStringArray(R.array.class_work_value);
                break;
            case 5:
                title = getString(R.string.question_find);
                itemArrays = getResources().getStringArray(R.array.survey_item);
                valueArrays = getResources().getStringArray(R.array.survey_value);
                break;
            case 6:
                title = getIntent().getStringExtra("name");
                itemArrays = getResources().getStringArray(R.array.daily_item);
                valueArrays = getResources().getStringArray(R.array.survey_value);
                break;
            case 7:
                title = getString(R.string.class_circle);
                itemArrays = getResources().getStringArray(R.array.homework_item);
                valueArrays = getResources().getStringArray(R.array.class_work_value);
                break;
            case 8:
                title = getIntent().getStringExtra("name");
                itemArrays = getResources().getStringArray(R.array.office_notice_item);
                valueArrays = getResources().getStringArray(R.array.office_notice_item_value);
                break;
            case 9:
                title = getIntent().getStringExtra("name");
                itemArrays = getResources().getStringArray(R.array.office_emergency_item);
                valueArrays = getResources().getStringArray(R.array.class_work_value);
                break;
            case 10:
                title = getIntent().getStringExtra("name");
                itemArrays = getResources().getStringArray(R.array.office_leave_item);
                valueArrays = getResources().getStringArray(R.array.office_notice_item_value);
                break;
            case 102:
                // Only flag 102 makes the school segment visible; flags 105 and 106 hide the main
                // segment.
                seg_school.setVisibility(View.VISIBLE);
                title = getString(R.string.come_statistic);
                itemArrays = getResources().getStringArray(R.array.two_statistics_item);
                valueArrays = getResources().getStringArray(R.array.survey_value);
                break;
            case 103:
                title = getString(R.string.live_statistic);
                itemArrays = getResources().getStringArray(R.array.type_school_item);
                valueArrays = getResources().getStringArray(R.array.type_school_value);
                break;
            case 105:
                seg.setVisibility(View.GONE);
                title = getString(R.string.tx_classwork);
                itemArrays = getResources().getStringArray(R.array.class_work_item);
                valueArrays = getResources().getStringArray(R.array.class_work_value);
                break;
            case 106:
                seg.setVisibility(View.GONE);
                title = getString(R.string.module_name);
                itemArrays = getResources().getStringArray(R.array.growth_item);
                valueArrays = getResources().getStringArray(R.array.class_work_value);
                break;
        }
        initBackActivity(toolbar);
        tvTitle.setText(title);
        // Any exception while filling the controls is printed and swallowed, so the pager below is
        // still set up.
        try {
            if (flag == 102) {
                String[] schoolType = getResources().getStringArray(R.array.type_school_item);
                String[] schooldValue = getResources().getStringArray(R.array.type_school_value);
                seg_school.setItems(schoolType, schooldValue);
                // No selection listener is registered yet, because initEvent runs after initView,
                // so these default selections cannot reach the listeners below.
                seg_school.setDefaultSelection(0);
            }
            seg.setItems(itemArrays, valueArrays);
            seg.setDefaultSelection(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Flag 102 starts with type "1" and timeType "1" and uses the constructor without apiUrl;
        // every other flag passes apiUrl instead.
        if (flag == 102) {
            type = "1";
            timeType = "1";
            adapter = new AllViewPagerAdapter(getSupportFragmentManager(), flag, timeType, type);
            viewpager.setAdapter(adapter);
        } else {
            adapter = new AllViewPagerAdapter(getSupportFragmentManager(), flag, apiUrl);
            viewpager.setAdapter(adapter);
        }

    }

    @Override
    public void initEvent() {
        // Reads the same flag value initView stored.
        flag = getIntent().getFlags();
        if (flag == 102) {
            seg.setOnSelectionChangedListener(new AndroidSegmentedControlView.OnSelectionChangedListener() {
                @Override
                public void newSelection(String identifier, String value) {
                    // The time segment's values "1" and "2" map to timeType "1" and "0"; any other
                    // value leaves timeType as it was, but the adapter is still rebuilt.
                    switch (value) {
                        case "1":
                            timeType = "1";
                            break;
                        case "2":
                            timeType = "0";
                            break;
                    }
                    // A fresh adapter replaces the old one, so the pager builds new fragments with
                    // the current pair. For example, choosing time "2" and then school "3" leaves
                    // an adapter with timeType "0" and type "3".
                    adapter = new AllViewPagerAdapter(getSupportFragmentManager(), flag, timeType, type);
                    viewpager.setAdapter(adapter);
                }
            });
            seg_school.setOnSelectionChangedListener(new AndroidSegmentedControlView.OnSelectionChangedListener() {
                @Override
                public void newSelection(String identifier, String value) {
                    // School values "1" to "3" are copied into type as they are; the current
                    // timeType is kept.
                    switch (value) {
                        case "1":
                            type = "1";
                            break;
                        case "2":
                            type = "2";
                            break;
                        case "3":
                            type = "3";
                            break;
                    }
                    adapter = new AllViewPagerAdapter(getSupportFragmentManager(), flag, timeType, type);
                    viewpager.setAdapter(adapter);
                }
            });
        } else {
            seg.setOnSelectionChangedListener(new AndroidSegmentedControlView.OnSelectionChangedListener() {
                @Override
                public void newSelection(String identifier, String value) {
                    // For other flags the adapter stays: the segment sets its timeType and selects
                    // page 0, 1 or 2. For example, value "3" sets timeType to "0" and shows page
                    // 2.
                    switch (value) {
                        case "1":
                            adapter.setTimeType("1");
                            viewpager.setCurrentItem(0);
                            break;
                        case "2":
                            adapter.setTimeType("0");
                            viewpager.setCurrentItem(1);
                            break;
                        case "3":
                            adapter.setTimeType("0");
                            viewpager.setCurrentItem(2);
                            break;
                    }

                }
            });
        }
    }

    @Override
    public void onItemPopClickListener(int position) {
    }


}
