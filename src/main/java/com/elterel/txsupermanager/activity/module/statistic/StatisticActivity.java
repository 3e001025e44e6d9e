/*
 * Shows a school's visit and registration counts, with a three-part segmented control choosing the
 * period sent to the server as type "1", "2" or "3". onCreate sets the layout, binds the views and
 * then runs initView, which takes the title from the "plugname" extra, fills the control and
 * issues the first query with type "1". Each later selection goes to newSelection, which shows or
 * hides the per-day layout and queries again with the chosen type. query posts the school id from
 * shared preferences and the type to StatisticsHandler.ashx on an IO thread, parses the reply into
 * a CountBean and writes the counts into the text views on the main thread, with a loading dialog
 * shown while the request runs.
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
import com.elterel.txsupermanager.bean.CountBean;
import com.elterel.txsupermanager.customerview.AndroidSegmentedControlView;
import com.elterel.txsupermanager.utils.DefaultSubscriber;
import com.elterel.txsupermanager.utils.ParameterUtil;
import com.elterel.txsupermanager.utils.RequestBodyUtil;
import com.elterel.txsupermanager.utils.ResultUtils;
import com.elterel.txsupermanager.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StatisticActivity extends BaseActivity {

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
    @Bind(R.id.tv_percentage)
    TextView tvPercentage;
    @Bind(R.id.txt_state)
    TextView mTxtState;
    @Bind(R.id.tv_teacher_today)
    TextView mTvTeacherToday;
    @Bind(R.id.tv_parent_today)
    TextView mTvParentToday;
    @Bind(R.id.lyt_statistics)
    LinearLayout mLytStatistics;
    @Bind(R.id.lyt_today)
    LinearLayout lytToday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding finds the fields' views
        // in the inflated layout and throws on any it cannot find.
        setContentView(R.layout.activity_statistics);
        ButterKnife.bind(this);
        // initView uses the bound views, so it has to run after bind.
        initView();
        initEvent();

    }

    @Override
    public void initView() {
        tvTitle.setText(getIntent().getStringExtra("plugname"));
        initBackActivity(toolbar);
        try {
            // Labels and values are paired by index: the first label carries value "1", the second
            // "2", the third "3", and newSelection receives that value. An exception while setting
            // up the control is only printed, so the first query below still runs.
            seg.setItems(new String[]{getString(R.string.come_today),
                    getString(R.string.come_week),
                    getString(R.string.come_all)}, new String[]{"1", "2", "3"});
            // The listener is attached only after the default selection, so selecting index 0 here
            // cannot reach newSelection; the first load comes from query("1") below, which matches
            // index 0.
            seg.setDefaultSelection(0);
            seg.setOnSelectionChangedListener(this::newSelection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        query("1");
    }

    @Override
    public void initEvent() {

    }

    /**
     * type is passed unchanged into the request body together with the stored "schid" value, which
     * is an empty string when nothing is stored.
     */
    private void query(String type) {
        showDialog(getString(R.string.loading));
        // The subscription is kept in compositeSubscriptions from the base class. subscribeOn puts
        // the request and both map steps on the IO scheduler, and because observeOn comes after
        // the maps, parsing stays off the main thread while onNext runs on it and can touch the
        // views.
        compositeSubscriptions.add(apiService.requestByNoAdminName("StatisticsHandler.ashx",
                RequestBodyUtil.getStringBody(ParameterUtil.getStatisticsStr(sharedPreferences.getString("schid", ""), type)))
                .subscribeOn(Schedulers.io())
                .map(ResultUtils::getResult)
                .map(s -> gson.fromJson(s, CountBean.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<CountBean>(this) {
                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then a failure toast is shown; the counts
                        // on screen keep their previous values.
                        super.onError(e);
                        showToast("查询失败");
                    }

                    @Override
                    public void onNext(CountBean data) {
                        super.onNext(data);
                        // Every field passes through NullToZero before display. Totals come from
                        // allteareg and allfamreg, while teanum and famnum go to the per-day
                        // teacher and parent views.
                        String pvCount = StringUtil.NullToZero(data.getPvnum());
                        String uvCount = StringUtil.NullToZero(data.getUvnum());
                        String teaCount = StringUtil.NullToZero(data.getTeanum());
                        String famCount = StringUtil.NullToZero(data.getFamnum());
                        String percentage = StringUtil.NullToZero(data.getHynum());
                        String allTeacher = StringUtil.NullToZero(data.getAllteareg());
                        String allParent = StringUtil.NullToZero(data.getAllfamreg());

                        tvCome.setText(pvCount);
                        tvLiveUser.setText(uvCount);
                        tvTeacher.setText(allTeacher);
                        tvParent.setText(allParent);
                        // hynum is shown with a percent sign appended, so a value of "35" is
                        // displayed as "35%".
                        tvPercentage.setText(percentage + "%");

                        mTvParentToday.setText(famCount);
                        mTvTeacherToday.setText(teaCount);
                    }

                    @Override
                    public void stopRefresh() {
                        // The loading dialog opened at the start of query is hidden here, in the
                        // subscriber's stopRefresh hook.
                        hideDialog();
                    }
                }));
    }


    /**
     * indentifier is ignored; only the value paired with the chosen label matters. For "3" the
     * per-day layout is hidden and mTxtState keeps its previous text. Any other value does
     * nothing. The query is placed first in one case and last in another; since results arrive
     * asynchronously, that order does not change what ends up on screen.
     */
    private void newSelection(String indentifier, String newValue) {
        switch (newValue) {
            case "1":
                query("1");
                lytToday.setVisibility(View.VISIBLE);
                mTxtState.setText(getString(R.string.register_today));
                break;
            case "2":
                lytToday.setVisibility(View.VISIBLE);
                mTxtState.setText(getString(R.string.register_week));
                query("2");
                break;
            case "3":
                lytToday.setVisibility(View.GONE);
                query("3");
                break;
        }
    }
}
