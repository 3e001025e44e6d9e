/*
 * Shows one daily report in detail, given as JSON under the "content" extra that DailyAdapter
 * writes. onCreate sets the layout, binds views and runs initView, whose fillData parses the JSON
 * off the main thread and then, back on it, installs a DailyChildAdapter plus a header with
 * summary text. Row taps return through onItemClick, which maps each count row to a listing
 * screen.
 */
package com.elterel.txsupermanager.activity.module.daily;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Scroller;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.BaseActivity;
import com.elterel.txsupermanager.activity.module.AllRankingActivity;
import com.elterel.txsupermanager.activity.module.leave.AllSimpleRcvActivity;
import com.elterel.txsupermanager.adapter.CalendarViewAdapter;
import com.elterel.txsupermanager.bean.CustomDate;
import com.elterel.txsupermanager.bean.DailyBean;
import com.elterel.txsupermanager.customerview.LoadMoreRecyclerView;
import com.elterel.txsupermanager.customerview.calendar.CalendarView;
import com.elterel.txsupermanager.customerview.calendar.MonthPager;
import com.elterel.txsupermanager.utils.DateUtil;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DailyDetailActivity extends BaseActivity implements RecyclerItemClickManager.OnItemClickListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rcv)
    LoadMoreRecyclerView rcv;

    //日历自定义监听事件
    private CalendarView.OnCellCallBack mCallback;
    //选中的日期
    private CustomDate lastClickCustomDate;
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    //日历月每一页视图
    private CalendarView[] viewsMonth;
    //日历适配器
    private CalendarViewAdapter<CalendarView> adapter;

    private static int mInitialOffset;
    private static int mMinOffset;
    private CalendarView[] mShowViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_detail);
        // ButterKnife.bind has to follow setContentView, since it looks the fields' ids up in the
        // content view just set.
        ButterKnife.bind(this);

        initView();
        initEvent();
    }

    @Override
    public void initView() {
        initBackActivity(toolbar);

        tvTitle.setText("铃铛日报");

        setViewPager();

        fillData();
    }

    private void setViewPager() {

    }

    private void fillData() {

        // Observable.just evaluates its argument at once on the calling thread, so the extra is
        // read here rather than on the io scheduler; only the Gson parsing in map runs in the
        // background. The subscription joins the activity's others in compositeSubscriptions.
        compositeSubscriptions.add(Observable.just(getIntent().getExtras().getString("content"))
                .subscribeOn(Schedulers.io())
                .map((s) -> {
                    DailyBean data = gson.fromJson(s, DailyBean.class);

                    List<DailyBean> datas = new ArrayList<>();
                    datas.add(data);

                    return datas;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe((datas) -> {
                    if (datas.size() > 0) {
                        final DailyBean data = datas.get(0);

                        // Same figures as the list card, laid out as four newline-separated lines,
                        // with the rate again rounded to a whole percent.
                        final StringBuilder sb = new StringBuilder();
                        sb.append("访问总量 " + data.getFwcon() + "次, 访问人数" + data.getUseNum() + "人");
                        sb.append("\n");
                        sb.append("用户活跃率 " + Math.round(Double.valueOf(data.getStrper())) + "%");
                        sb.append("\n");
                        sb.append("家长点赞" + data.getFampracon() + "次, 评论" + data.getFamrecon() + "次");
                        sb.append("\n");
                        sb.append("总点赞" + data.getUserpracon() + "次, 评论" + data.getUserRecon() + "次");

                        final DailyChildAdapter adapter = new DailyChildAdapter(data);
                        adapter.setOnItemClickListener(DailyDetailActivity.this);
                        rcv.setAdapter(adapter);

                        tvTitle.setText(DateUtil.dateStrToDateStr("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", data.getEdittime()));

                        // Inflating with a null parent ignores the layout params of
                        // daily_detail_head's root; the header reaches the list through
                        // addHeadView.
                        View headView = LayoutInflater.from(this).inflate(R.layout.daily_detail_head, null);
                        final TextView tvSchName = (TextView) headView.findViewById(R.id.tv_sch_name);
                        final TextView tvContent = (TextView) headView.findViewById(R.id.tv_content);
                        final TextView tv = (TextView) headView.findViewById(R.id.tv);

                        tvContent.setText(sb);
                        tvSchName.setText(getString(R.string.app_ls) + "数据汇总");
                        tv.setText("访问情况汇总");

                        rcv.addHeadView(headView);
                    }
                }, (throwable) -> {
                    // Parse or display errors are only logged, with no retry and no message on
                    // screen.
                    KLog.e(throwable.toString());
                }));
    }

    @Override
    public void initEvent() {

    }

    /**
     * 滑动指定的y坐标
     *
     * @param parent    coordinatorLayout控件
     * @param child     recyclerView控件
     * @param y         滑动距离
     * @param duration  滑动执行时间
     */
    private void scrollToYCoordinate(final CoordinatorLayout parent, final RecyclerView child, int y, int duration) {
        // The Scroller runs from rcv's current top to y over duration milliseconds; it only
        // computes positions, and the posted runnable applies them.
        final Scroller scroller = new Scroller(parent.getContext());
        scroller.startScroll(0, rcv.getTop(), 0, y - rcv.getTop(), duration);

        ViewCompat.postOnAnimation(child, new Runnable() {
            @Override
            public void run() {
                if (scroller.computeScrollOffset()) {
                    // offsetTopAndBottom is relative, so the difference between the scroller's y
                    // and the child's current top places the child at that y; a top of 300 and a
                    // current y of 250 give -50.
                    final int delta = scroller.getCurrY() - child.getTop();
                    child.offsetTopAndBottom(delta);
                    // Views depending on the child in the CoordinatorLayout are told of the move,
                    // and the runnable reposts itself each frame until computeScrollOffset reports
                    // the scroll finished.
                    parent.dispatchDependentViewsChanged(child);
                    ViewCompat.postOnAnimation(child, this);
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, AllRankingActivity.class);
        switch (position) {
            case 1:
                intent.setFlags(0);
                break;
            case 2:
                intent.setFlags(2);
                break;
            case 3:
                intent.setFlags(1);
                break;
            case 4:
                intent.setFlags(3);
                break;
            case 5:
                intent = new Intent(this, AllSimpleRcvActivity.class);
                intent.setFlags(1);
                break;
            case 6:
                intent.setFlags(4);
                break;
            case 7:
                intent = new Intent(this, AllSimpleRcvActivity.class);
                intent.setFlags(0);
                break;
        }
        startActivity(intent);
    }
}
