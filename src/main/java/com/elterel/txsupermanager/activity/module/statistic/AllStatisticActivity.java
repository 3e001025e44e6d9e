/*
 * Shows overall usage statistics for a chosen period and refreshes them whenever the period
 * changes. onCreate inflates the layout, binds the views and then sets up the screen. A segmented
 * control offers three periods, and each choice calls query with a type code. query posts that
 * code, together with the stored uppercode, to the server on an IO thread, and parses the first
 * element of the JSON array reply into an AllStatisticsBean. On the main thread, query then writes
 * the counters into the labels. A loading dialog covers each request.
 */
package com.elterel.txsupermanager.activity.module.statistic;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.BaseActivity;
import com.elterel.txsupermanager.bean.AllStatisticsBean;
import com.elterel.txsupermanager.customerview.AndroidSegmentedControlView;
import com.elterel.txsupermanager.utils.DefaultSubscriber;
import com.elterel.txsupermanager.utils.ParameterUtil;
import com.elterel.txsupermanager.utils.RequestBodyUtil;
import com.elterel.txsupermanager.utils.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AllStatisticActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.seg)
    AndroidSegmentedControlView seg;
    @Bind(R.id.tv_come)
    TextView tvCome;
    @Bind(R.id.tv_live_user)
    TextView tvLiveUser;
    @Bind(R.id.tv_teacher)
    TextView tvTeacher;
    @Bind(R.id.tv_parent)
    TextView tvParent;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_teacher_today)
    TextView mTvTeacherToday;
    @Bind(R.id.tv_parent_today)
    TextView mTvParentToday;
    @Bind(R.id.lyt_statistics)
    LinearLayout mLytStatistics;
    @Bind(R.id.txt_state2)
    TextView mTxtState2;
    @Bind(R.id.lyt_today)
    LinearLayout lytToday;
    @Bind(R.id.txt_state)
    TextView mTxtState;
    @Bind(R.id.text_all_num2)
    TextView txt_all_num2;
    @Bind(R.id.text_all_num)
    TextView txt_all_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_statistics);
        // Binding has to happen after setContentView and before initView, because initView uses
        // the bound views.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        tvTitle.setText("数据统计");
        initBackActivity(toolbar);
        try {
            // The control shows three labels, with the values "1", "2" and "3". The listener below
            // switches on these values, not on the labels.
            seg.setItems(new String[]{getString(R.string.come_today), getString(R.string.come_week), getString(R.string.come_all)}, new String[]{"1", "2", "3"});
            seg.setDefaultSelection(0);
            // The listener is attached after the default selection is set, so selecting the first
            // segment does not trigger a query by itself. The call after the try block loads the
            // first view.
            seg.setOnSelectionChangedListener(new AndroidSegmentedControlView.OnSelectionChangedListener() {
                @Override
                public void newSelection(String identifier, String value) {
                      switch (value){
                          case "1":
                              lytToday.setVisibility(View.VISIBLE);
                              mTxtState.setText(getString(R.string.register_today));
                              query("1");
                              break;
                          case "2":
                              lytToday.setVisibility(View.VISIBLE);
                              mTxtState.setText("本周注册数：");
                              query("2");
                              break;
                          // The third segment's value "3" sends type "0" to the server and hides
                          // the period row, so only the totals are shown.
                          case "3":
                              lytToday.setVisibility(View.GONE);
                              query("0");
                              break;
                      }
                }
            });
        } catch (Exception e) {
            // Any failure while setting up the control is only printed, and the initial query
            // still runs.
            e.printStackTrace();
        }
        query("1");
    }

    /**
     * type is "1", "2" or "0", for today, this week and all time. It is final because onNext below
     * checks it to choose the labels.
     */
    private void query(final String type) {
        showDialog(getString(R.string.loading));
        // The subscription is added to compositeSubscriptions. The request body is built from type
        // and the stored "uppercode", which is an empty string if nothing is stored.
        compositeSubscriptions.add(apiService.requestByName("Superwebapi.ashx",
                RequestBodyUtil.getStringBody(ParameterUtil.getAllStatisticStr(sharedPreferences.getString("uppercode", ""), type)))
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    AllStatisticsBean data = null;
                    try {
                        JSONArray jsonArray = new JSONArray(s);
                        data = gson.fromJson(jsonArray.getJSONObject(0).toString(), AllStatisticsBean.class);
                    } catch (JSONException e) {
                        // unparsable response yields null
                    }
                    return data;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<AllStatisticsBean>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast("查询失败");
                    }

                    @Override
                    public void onNext(AllStatisticsBean data) {
                        super.onNext(data);
                        // All six counts go through NullToZero before use. The four counts used in
                        // the sums below must then parse as integers, or Integer.parseInt throws.
                        String pvCount = StringUtil.NullToZero(data.getPvnum());
                        String uvCount = StringUtil.NullToZero(data.getUvnum());
                        String teaCount = StringUtil.NullToZero(data.getTeareg());
                        String famCount = StringUtil.NullToZero(data.getFamreg());
                        String allTeacher = StringUtil.NullToZero(data.getAllteareg());
                        String allParent = StringUtil.NullToZero(data.getAllfamreg());

                        // The period registrations are the teacher count plus the parent count.
                        // For example, teareg "3" and famreg "5" give 8. The totals are added the
                        // same way.
                        int nToday = Integer.parseInt(teaCount)+Integer.parseInt(famCount);
                        int nAll = Integer.parseInt(allTeacher)+Integer.parseInt(allParent);

                        // Types "1" and "2" both show the period sum and differ only in their
                        // label. Any other type updates only the all-time total.
                        if ("1".equals(type)){//当日
                            mTxtState.setText("今日注册数：");
                            mTxtState2.setText(String.valueOf(nToday));
                            txt_all_num.setText("总用户注册数：");
                            txt_all_num2.setText(String.valueOf(nAll));
                        }else if ("2".equals(type)){//本周
                            mTxtState.setText("本周注册数：");
                            mTxtState2.setText(String.valueOf(nToday));
                            txt_all_num.setText("总用户注册数：");
                            txt_all_num2.setText(String.valueOf(nAll));
                        }else{
                            txt_all_num.setText("总用户注册数：");
                            txt_all_num2.setText(String.valueOf(nAll));
                        }

                        // These counters are written for every type, including the all-time view
                        // where the today row is hidden.
                        tvCome.setText(pvCount);
                        tvLiveUser.setText(uvCount);
                        tvTeacher.setText(allTeacher);
                        tvParent.setText(allParent);

                        mTvParentToday.setText(famCount);
                        mTvTeacherToday.setText(teaCount);


                    }

                    // Closes the loading dialog that query opened.
                    @Override
                    public void stopRefresh() {
                        hideDialog();
                    }
                }));
    }


    /**
     * No events are wired here. The segment listener is set in initView.
     */
    @Override
    public void initEvent() {

    }

}
