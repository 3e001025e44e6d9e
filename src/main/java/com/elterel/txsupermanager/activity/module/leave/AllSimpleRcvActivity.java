/*
 * Shows one list screen whose content depends on a mode number passed in the Intent's flags. The
 * modes cover leave, attendance and question summaries per class, class and student attendance
 * details, a paged school notice list, a leave list handed over as JSON, a school list filtered by
 * a segmented control, and a live-statistics list. initView reads the mode, sets the title and
 * mode-specific controls, then calls getData, which picks the request; each result is parsed with
 * Gson off the main thread and set as an adapter on rcv on the main thread. The shared adapter
 * field holds the adapter from the last load, and onItemClick casts it by mode to open a deeper
 * mode of this activity, the notice content screen, or MainActivity with a school's modules.
 * Pull-to-refresh resets page to 1 and reloads.
 */
package com.elterel.txsupermanager.activity.module.leave;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.BaseActivity;
import com.elterel.txsupermanager.activity.MainActivity;
import com.elterel.txsupermanager.activity.module.attendance.OneAttendanceAdapter;
import com.elterel.txsupermanager.activity.module.attendance.TodayAttendanceAdapter;
import com.elterel.txsupermanager.activity.module.classwork.ClassWorkStatisticsAdapter;
import com.elterel.txsupermanager.activity.module.notice.NoticeAdapter;
import com.elterel.txsupermanager.activity.module.notice.NoticeContentActivity;
import com.elterel.txsupermanager.activity.module.statistic.AllSchoolPVAdapter;
import com.elterel.txsupermanager.adapter.AllSchoolAdapter;
import com.elterel.txsupermanager.adapter.LeaveAdapter;
import com.elterel.txsupermanager.application.Constants;
import com.elterel.txsupermanager.bean.AllSchoolDataBean;
import com.elterel.txsupermanager.bean.AttendanceBean;
import com.elterel.txsupermanager.bean.ClassBean;
import com.elterel.txsupermanager.bean.LeaveBean;
import com.elterel.txsupermanager.bean.NoticeBean;
import com.elterel.txsupermanager.bean.OfficeLeaveChildBean;
import com.elterel.txsupermanager.bean.PluginBean;
import com.elterel.txsupermanager.bean.SchoolBean;
import com.elterel.txsupermanager.customerview.AndroidSegmentedControlView;
import com.elterel.txsupermanager.customerview.LoadMoreRecyclerView;
import com.elterel.txsupermanager.utils.DefaultSubscriber;
import com.elterel.txsupermanager.utils.ParameterUtil;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;
import com.elterel.txsupermanager.utils.RequestBodyUtil;
import com.elterel.txsupermanager.utils.ResultUtils;
import com.elterel.txsupermanager.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AllSimpleRcvActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerItemClickManager.OnItemClickListener{

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shows the rows for every mode; its load-more switch is turned on only in mode 10.
     */
    @Bind(R.id.rcv)
    LoadMoreRecyclerView rcv;
    /**
     * Loading spinner. stopLoading hides it, as do mode 11 at once and the notice and school
     * callbacks.
     */
    @Bind(R.id.ll_loading)
    LinearLayout llLoading;
    @Bind(R.id.ll_loading_failed)
    LinearLayout llLoadingFailed;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Shown for an empty result or a failed request; getData hides it again before every reload.
     */
    @Bind(R.id.ll_loading_empty)
    LinearLayout llLoadingEmpty;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Segmented control that only mode 104 fills and shows; mode 10 hides it.
     */
    @Bind(R.id.school_details)
    AndroidSegmentedControlView school_details;


    /**
     * flag is the screen mode, read from the launching Intent's flags in initView. page is the
     * 1-based notice page: load-more raises it, refresh resets it, and a failed later page lowers
     * it again.
     */
    private int flag, page = 1;
    /**
     * Values of the "sch" and "cla" extras, stored by queryDetail for modes 5 and 6.
     */
    private String sch, cla;
    /**
     * Current segment value for mode 104, sent with the schooldetails request. The segment
     * listener sets only "1", "2" or "3"; any other value leaves it unchanged.
     */
    private String types = "1";
    /**
     * Adapter from the last successful load in modes 0, 1, 3, 5, 6, 10 and 104. The notice paging
     * and onItemClick read it back by casting it to the type the mode created; modes 9, 11 and 103
     * use local adapters instead.
     */
    private RecyclerView.Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because binding looks the views up in it. initView
        // and initEvent both rely on the bound fields.
        setContentView(R.layout.activity_leave_attendance);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        initBackActivity(toolbar);
        swipeRefresh.setColorSchemeResources(R.color.toolbar_color, R.color.toolbar_color_transparent);
        // The mode travels in the Intent's flags field, and onItemClick launches deeper levels
        // with setFlags. An Intent without flags gives mode 0.
        flag = getIntent().getFlags();
        // Load-more starts off for every mode; only the mode 10 case below turns it on.
        rcv.setCanLoadMore(false);
        // Lets a pull reach swipeRefresh even while the list has no adapter.
        rcv.setNestedScrollingEnabled(false);
        // Sets the title per mode. A mode without a case here keeps the layout's title text.
        switch (flag) {
            case 1:
                //请假管理
                tvTitle.setText(getString(R.string.leave));
                break;
            case 0:
                //考勤管理
                tvTitle.setText(getString(R.string.attendance));
                break;
            case 3:
                tvTitle.setText(getString(R.string.question_find));
                break;
            case 9:
                tvTitle.setText(getString(R.string.attendance_record));
                break;
            case 5:
                tvTitle.setText(getString(R.string.attendance_detail));
                break;
            case 6:
                tvTitle.setText(getString(R.string.leave_detail));
                break;
            case 10:
                tvTitle.setText(getString(R.string.notice_system));
                rcv.setCanLoadMore(true);
                break;
            case 11:
                // Mode 11 gets its whole list from the Intent as JSON under "key_all", so there is
                // no request and the spinner is hidden at once. getData() only stops the refresh for 11.
                llLoading.setVisibility(View.GONE);
                List<OfficeLeaveChildBean> leaveChildBeans = gson.fromJson(getIntent().getStringExtra("key_all"),
                        new TypeToken<List<OfficeLeaveChildBean>>() {
                        }.getType());
                tvTitle.setText(getString(R.string.leave_one, getIntent().getStringExtra("name")));
                // LeaveAdapter gets the parsed list and the "name" extra. It is not stored in the
                // adapter field, and onItemClick has no case for mode 11.
                rcv.setAdapter(new LeaveAdapter(leaveChildBeans, getIntent().getStringExtra("name")));
                break;
            case 104:
                tvTitle.setText(getString(R.string.school_detail));
                // Each segment change stores the chosen value in types and reloads the school list
                // straight away.
                school_details.setOnSelectionChangedListener(new AndroidSegmentedControlView.OnSelectionChangedListener() {
                    @Override
                    public void newSelection(String identifier, String value) {
                        switch (value) {
                            case "1":
                                AllSimpleRcvActivity.this.types = "1";
                                break;
                            case "2":
                                AllSimpleRcvActivity.this.types = "2";
                                break;
                            case "3":
                                AllSimpleRcvActivity.this.types = "3";
                                break;
                            default:
                                break;

                        }
                        // Calls queryAllSchool directly, bypassing getData, so page and the
                        // control's items stay as they are.
                        queryAllSchool();
                    }
                });
                break;
            case 103:
                tvTitle.setText(getString(R.string.live_statistic));
                break;
        }
        // Runs the first load for every mode, including mode 11, where getData only stops the
        // refresh.
        getData();
    }

    private void getData() {
        // Clears an earlier empty state so that a refresh or a new page starts without it.
        llLoadingEmpty.setVisibility(View.GONE);
        switch (flag) {
            case 1:
                // Modes 0, 1 and 3 all list the classes of the stored "schid" school through
                // query; only the request string differs.
                query(ParameterUtil.getAllLeaveStr(sharedPreferences.getString("schid", "")));
                break;
            case 0:
                query(ParameterUtil.getAllAttendance(sharedPreferences.getString("schid", "")));
                break;
            case 3:
                query(ParameterUtil.getAllQuestionFindStr(sharedPreferences.getString("schid", "")));
                break;
            // Both detail modes read the "sch" and "cla" extras that onItemClick puts in when a
            // class is tapped in mode 0 or 1.
            case 5:
            case 6:
                queryDetail(flag);
                break;
            case 11:
                stopLoading();
                break;
            case 9:
                // Needs the "sch", "cla" and "stuserid" extras that a tap in mode 5 puts in.
                queryOneAttendanceDetail(ParameterUtil.getOneAttendanceStr(getIntent().getExtras().getString("sch"), getIntent().getExtras().getString("cla"), getIntent().getExtras().getString("stuserid")));
                break;
            case 10:
                // Hidden because only mode 104 uses the control. queryNotice sends the current
                // page, so this one path serves both refresh (page 1) and load-more (page 2 and
                // up).
                school_details.setVisibility(View.GONE);
                queryNotice();
                break;
            case 104:
                school_details.setVisibility(View.VISIBLE);
                // The two arrays are parallel: label i on the control maps to value i, which is
                // the form types holds.
                String[] schoolType = getResources().getStringArray(R.array.type_school_item);
                String[] schooldValue = getResources().getStringArray(R.array.type_school_value);
                try {
                    this.school_details.setItems(schoolType, schooldValue);
                    // Re-selects the segment whose value equals types, so a refresh keeps the
                    // user's choice. indexOf gives -1 when types is not in the array.
                    this.school_details.setDefaultSelection(Arrays.asList(schooldValue).indexOf(types));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                queryAllSchool();
                break;
            case 103:
                queryAllLive();
                break;

        }
    }

    /*
    所有学校的观看人数
     */
    private void queryAllLive() {
        // Sends the stored "uppercode" and parses the raw response straight into the list, without
        // ResultUtils.getResult.
        compositeSubscriptions.add(apiService.requestByName("Superwebapi.ashx",
                RequestBodyUtil.getStringBody(ParameterUtil.getAllLiveStatisticsStr(sharedPreferences.getString("uppercode", ""))))
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    List<AllSchoolDataBean> datas = gson.fromJson(s, new TypeToken<List<AllSchoolDataBean>>() {
                    }.getType());
                    return datas;
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultSubscriber<List<AllSchoolDataBean>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<AllSchoolDataBean> allPvBeen) {
                        super.onNext(allPvBeen);
                        // An empty list shows the empty view and sets no new adapter. In both
                        // branches the spinner is left to the stopRefresh override.
                        if (allPvBeen.size() > 0) {

                            AllSchoolPVAdapter adapter = new AllSchoolPVAdapter(allPvBeen);
                            rcv.setAdapter(adapter);
                        } else {
                            llLoadingEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void stopRefresh() {
                        stopLoading();
                    }
                }
                ));
    }

    /*
    查询所有学校
     */
    private void queryAllSchool() {
        // Shows the spinner and hides the empty view itself, because segment changes call this
        // method directly instead of going through getData.
        llLoading.setVisibility(View.VISIBLE);
        llLoadingEmpty.setVisibility(View.GONE);

        // Sends "6", the stored "supercode" and "uppercode", and the current types value.
        addObservable(apiService.schooldetails("6", sharedPreferences.getString("supercode", "")
                , sharedPreferences.getString("uppercode", ""), types)
                .subscribeOn(Schedulers.io())
                .map(s -> ResultUtils.getResult(s))
                .map(s -> {
                    List<SchoolBean> datas = gson.fromJson(s, new TypeToken<List<SchoolBean>>() {
                    }.getType());
                    return datas;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<SchoolBean>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        llLoading.setVisibility(View.GONE);
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<SchoolBean> schoolBeen) {
                        super.onNext(schoolBeen);
                        // Both branches hide the spinner here as well as in stopRefresh. Only a
                        // non-empty list replaces the adapter field and the list on screen.
                        if (schoolBeen.size() > 0) {
                            adapter = new AllSchoolAdapter(schoolBeen);
                            ((AllSchoolAdapter) adapter).setListener(AllSimpleRcvActivity.this);
                            llLoading.setVisibility(View.GONE);
                            rcv.setAdapter(adapter);
                        } else {
                            llLoading.setVisibility(View.GONE);
                            llLoadingEmpty.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void stopRefresh() {
                        stopLoading();

                    }

                })
        );
    }

    private void queryNotice() {
        // Requests the notice page given by page for the stored "schid". Errors are handled by the
        // second lambda below instead of a DefaultSubscriber.
        compositeSubscriptions.add(apiService.requestByNoAdminName("ad_Announcement.ashx",
                RequestBodyUtil.getStringBody(ParameterUtil.getSchoolNotice(sharedPreferences.getString("schid", ""), page + "")))
                .subscribeOn(Schedulers.io())
                .map(s -> ResultUtils.getResult(s))
                .map(s -> {
                    List<NoticeBean> datas = gson.fromJson(s, new TypeToken<List<NoticeBean>>() {
                    }.getType());
                    return datas;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                            llLoading.setVisibility(View.GONE);
                            // ResultUtils.getResult turns an empty page ("[]") into null.
                            if (datas != null && datas.size() > 0) {
                                // The first non-empty result creates the adapter and its click
                                // listener. Later pages and refreshes reuse it through setDatas
                                // with the page number.
                                if (adapter == null) {
                                    adapter = new NoticeAdapter(this, datas);
                                    ((NoticeAdapter) adapter).setOnItemClickListener(this);
                                    rcv.setAdapter(adapter);
                                    // Sets the load-more switch from how full this first page is
                                    // (see canLoadMore).
                                    rcv.setCanLoadMore(canLoadMore(datas.size()));
                                } else {
                                    ((NoticeAdapter) adapter).setDatas(page, datas);

                                    // A refresh (page 1) only resets the load-more switch. A later
                                    // page must also end the pending load-more through
                                    // notifyLoadMoreFinish.
                                    if (page == 1) {
                                        rcv.setCanLoadMore(canLoadMore(datas.size()));
                                    } else {
                                        rcv.notifyLoadMoreFinish(canLoadMore(datas.size()));
                                    }
                                    rcv.getAdapter().notifyDataSetChanged();
                                }
                            } else if (page == 1) {
                                // An empty first page shows the empty view.
                                llLoadingEmpty.setVisibility(View.VISIBLE);
                            } else {
                                // An empty later page keeps the rows and ends the pending load-more.
                                rcv.notifyLoadMoreFinish(false);
                            }
                            // Ends a pull refresh after any result, whether empty or not.
                            if (swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }
                        }, throwable -> {
                            // The spinner is hidden on failure too, because stopLoading is not
                            // used on this path.
                            llLoading.setVisibility(View.GONE);
                            if (page == 1) {
                                llLoadingEmpty.setVisibility(View.VISIBLE);
                            } else {
                                // A failed later page keeps the rows; the next load-more asks for it again.
                                page--;
                                rcv.notifyLoadMoreFinish(true);
                            }
                            if (swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }
                        }
                )
        );
    }

    /**
     * 单人考勤详情
     */
    private void queryOneAttendanceDetail(String str) {
        // Fetches one student's attendance records and reduces them to four counts before the
        // result reaches the main thread.
        compositeSubscriptions.add(apiService.requestByNoAdminName("schwebappapi.ashx", RequestBodyUtil.getStringBody(str))
                .subscribeOn(Schedulers.io())
                .map(s -> ResultUtils.getResult(s))
                .map(s -> {
                    List<AttendanceBean> datas = gson.fromJson(s, new TypeToken<List<AttendanceBean>>() {
                    }.getType());
                    return datas;
                })
                .map(datas -> {
                    // Counts records whose flag field is exactly "1", and one record can add to
                    // several counters. For three records where two have islate "1" and one has
                    // truancy "1", the result is {"2","0","0","1"}.
                    int late = 0, leaveEarly = 0, leave = 0, truancy = 0;
                    for (int i = 0; i < datas.size(); i++) {
                        if ("1".equals(datas.get(i).getIslate())) {
                            late++;
                        }
                        if ("1".equals(datas.get(i).getIsleaveearly())) {
                            leaveEarly++;
                        }
                        if ("1".equals(datas.get(i).getIsleave())) {
                            leave++;
                        }
                        if ("1".equals(datas.get(i).getTruancy())) {
                            truancy++;
                        }
                    }
                    // Counts are sent as strings in the order late, leaveEarly, leave, truancy.
                    return new String[]{late + "", leaveEarly + "", leave + "", truancy + ""};
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<String[]>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(String[] s) {
                        super.onNext(s);
                        // Uses a local adapter, so the adapter field is not set in mode 9.
                        OneAttendanceAdapter attendanceAdapter = new OneAttendanceAdapter(s);
                        rcv.setAdapter(attendanceAdapter);
                    }

                    @Override
                    public void stopRefresh() {
                        stopLoading();
                    }
                })
        );
    }

    private boolean canLoadMore(int all) {
        // A page that came back full may have more after it; a shorter page is taken as the last
        // one. If PAGESIZE were 10, a 10-row page keeps load-more on and a 7-row page turns it
        // off.
        return all >= Constants.PAGESIZE;
    }

    private void queryDetail(int flags) {
        // Stores the extras in fields for the request builders below. getExtras() is non-null for
        // screens opened by onItemClick, which always calls putExtras before starting them.
        sch = getIntent().getExtras().getString("sch");
        cla = getIntent().getExtras().getString("cla");
        switch (flags) {
            case 5:
                queryAttendanceDetail(ParameterUtil.getToadyAttendanceStr(sch, cla));
                break;
            case 6:
                queryLeaveDetail(ParameterUtil.getAllLeaveDetailStr(sch, cla));
                break;
            default:
                break;
        }
    }

    private void queryAttendanceDetail(String str) {
        compositeSubscriptions.add(apiService.requestByNoAdminName("schwebappapi.ashx", RequestBodyUtil.getStringBody(str))
                .subscribeOn(Schedulers.io())
                .map(s -> ResultUtils.getResult(s))
                .map(s -> {
                    // Expects an object whose "post" array holds, in its first element, a "List"
                    // array of attendance rows.
                    List<AttendanceBean> datas = null;
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        JSONArray jsonArray = jsonObject.getJSONArray("post");
                        JSONArray list = jsonArray.getJSONObject(0).getJSONArray("List");
                        datas = gson.fromJson(list.toString(), new TypeToken<List<AttendanceBean>>() {
                        }.getType());
                    } catch (JSONException e) {
                        // A JSON shape mismatch gives an empty list, which onNext shows as the
                        // empty view rather than as an error.
                        e.printStackTrace();
                        datas = new ArrayList<AttendanceBean>();
                    }
                    return datas;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<AttendanceBean>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<AttendanceBean> datas) {
                        super.onNext(datas);
                        if (datas.size() > 0) {
                            // Taps on a student open mode 9 through onItemClick case 5.
                            adapter = new TodayAttendanceAdapter(datas);
                            ((TodayAttendanceAdapter) adapter).setOnItemClickListener(AllSimpleRcvActivity.this);
                            rcv.setAdapter(adapter);
                        } else {
                            llLoadingEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void stopRefresh() {
                        stopLoading();
                    }
                }));
    }

    private void queryLeaveDetail(String str) {
        compositeSubscriptions.add(getQueryDetailObservable(str)
                .map(s -> ResultUtils.getResult(s))
                .map(s -> {
                    List<LeaveBean> datas = gson.fromJson(s, new TypeToken<List<LeaveBean>>() {
                    }.getType());
                    return datas;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<LeaveBean>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<LeaveBean> datas) {
                        super.onNext(datas);
                        if (datas.size() > 0) {
                            // No click listener is set here, and onItemClick has no case for mode
                            // 6.
                            adapter = new TodayLeaveAdapter(datas);
                            rcv.setAdapter(adapter);
                        } else {
                            llLoadingEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void stopRefresh() {
                        stopLoading();
                    }
                })
        );
    }

    @Override
    public void initEvent() {
        swipeRefresh.setOnRefreshListener(this);

        // Each load-more trigger moves to the next page and reloads through getData.
        // setCanLoadMore is turned on only in mode 10.
        rcv.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                getData();
            }
        });
    }

    /**
     * 请假或者考勤
     */
    private void query(String str) {
        // Modes 0, 1 and 3 share this request and parse its result as a list of classes.
        compositeSubscriptions.add(getQueryDetailObservable(str)
                .map(s -> ResultUtils.getResult(s))
                .map(s -> {
                    List<ClassBean> datas = gson.fromJson(s, new TypeToken<List<ClassBean>>() {
                    }.getType());
                    return datas;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<ClassBean>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<ClassBean> datas) {
                        super.onNext(datas);
                        if (datas.size() > 0) {
                            // The adapter receives the mode, and its taps reach onItemClick, which
                            // reads the row's school and class ids to open the matching detail
                            // mode.
                            adapter = new ClassWorkStatisticsAdapter(datas, flag);
                            ((ClassWorkStatisticsAdapter) adapter).setListener(AllSimpleRcvActivity.this);
                            rcv.setAdapter(adapter);
                        } else {
                            llLoadingEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void stopRefresh() {
                        stopLoading();
                    }
                })
        );
    }


    @Override
    public void onRefresh() {
        // Returns to the first page before reloading, so notices are fetched from page 1 and
        // queryNotice sets the load-more switch again.
        page = 1;
        getData();
    }

    /**
     * Called from the stopRefresh overrides, and directly by getData for mode 11.
     */
    private void stopLoading() {
        llLoading.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Every cast of adapter below assumes that the current mode set that adapter type. Modes 0, 1 and 3
     * use ClassWorkStatisticsAdapter, 5 uses TodayAttendanceAdapter, 10 uses NoticeAdapter and 104
     * uses AllSchoolAdapter.
     */
    @Override
    public void onItemClick(View view, int position) {
        // intent stays null when the tap starts nothing here: a class without attendance, mode
        // 104, or any other unlisted mode. Only a non-null intent gets the bundle and is started.
        Intent intent = null;
        Bundle b = new Bundle();
        switch (flag) {
            case 0:
                // getIsatten is parsed as a number. A class with a count above 0 opens mode 5 for
                // it; otherwise only a toast is shown.
                if (Integer.valueOf(((ClassWorkStatisticsAdapter) adapter).getDatas().get(position).getIsatten()) > 0) {
                    intent = new Intent(this, AllSimpleRcvActivity.class);
                    intent.setFlags(5);
                    b.putString("sch", ((ClassWorkStatisticsAdapter) adapter).getDatas().get(position).getSchserid());
                    b.putString("cla", ((ClassWorkStatisticsAdapter) adapter).getDatas().get(position).getClassid());
                } else {
                    ToastUtil.showShort(this, "暂时没有考勤");
                }
                break;
            case 1:
                b.putString("sch", ((ClassWorkStatisticsAdapter) adapter).getDatas().get(position).getSchserid());
                b.putString("cla", ((ClassWorkStatisticsAdapter) adapter).getDatas().get(position).getClassid());
                intent = new Intent(this, AllSimpleRcvActivity.class);
                intent.setFlags(6);
                break;
            case 2:
                // Modes 2 and 3 pass the same school and class ids, and open this activity with
                // flags 7 and 8.
                b.putString("sch", ((ClassWorkStatisticsAdapter) adapter).getDatas().get(position).getSchserid());
                b.putString("cla", ((ClassWorkStatisticsAdapter) adapter).getDatas().get(position).getClassid());
                intent = new Intent(this, AllSimpleRcvActivity.class);
                intent.setFlags(7);
                break;
            case 3:
                b.putString("sch", ((ClassWorkStatisticsAdapter) adapter).getDatas().get(position).getSchserid());
                b.putString("cla", ((ClassWorkStatisticsAdapter) adapter).getDatas().get(position).getClassid());
                intent = new Intent(this, AllSimpleRcvActivity.class);
                intent.setFlags(8);
                break;
            case 5:
                // Mode 9 needs the student id in addition to the school and class ids.
                b.putString("stuserid", ((TodayAttendanceAdapter) adapter).getDatas().get(position).getStuserid());
                b.putString("sch", ((TodayAttendanceAdapter) adapter).getDatas().get(position).getSchserid());
                b.putString("cla", ((TodayAttendanceAdapter) adapter).getDatas().get(position).getClassid());
                intent = new Intent(this, AllSimpleRcvActivity.class);
                intent.setFlags(9);
                break;

            case 10:
                // A notice opens NoticeContentActivity with the row's fields as separate extras;
                // the bundle b stays empty in this case.
                NoticeBean noticeInfo = ((NoticeAdapter) adapter).getDatas().get(position);
                intent = new Intent(this, NoticeContentActivity.class);
                intent.putExtra("TITLE", noticeInfo.getTitle());
                intent.putExtra("TIME", noticeInfo.getDatetime());
                intent.putExtra("USERNAME", noticeInfo.getTeaname());
                intent.putExtra("CONTENT", noticeInfo.getMsg());
                intent.putExtra("URL", noticeInfo.getFileurl());
                intent.putExtra("SERID", noticeInfo.getSerid());
                intent.putExtra("SENDID", noticeInfo.getUserid());
                intent.putExtra("HTMLURL", noticeInfo.getHtmlurl());
                break;
            case 104:
                // The dialog stays up until querySchoolAllModule answers, and both of its
                // callbacks dismiss loading.
                showDialog(getString(R.string.loading));
                querySchoolAllModule(((AllSchoolAdapter) adapter).getDatas().get(position).getSchSerID(), ((AllSchoolAdapter) adapter).getDatas().get(position).getSchName());
                break;
            default:
                break;
        }
        if (intent != null) {
            intent.putExtras(b);
            startActivity(intent);
        }

    }

    private void querySchoolAllModule(String schId, String schName) {
        // Fetches the module list of the tapped school and opens MainActivity with it when the
        // list is not empty.
        addObservable(apiService.requestByName("Superwebapi.ashx",
                RequestBodyUtil.getStringBody(ParameterUtil.getSchoolModuleStr(schId))).subscribeOn(Schedulers.io())
                .map(s -> ResultUtils.getResult(s))
                .map(s -> TextUtils.isEmpty(s) ? new ArrayList<PluginBean>()
                : (List<PluginBean>) gson.fromJson(s, new TypeToken<List<PluginBean>>() {
                        }.getType()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<PluginBean>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading.dismiss();
                        showToast(getString(R.string.loading_failed));
                    }

                    @Override
                    public void onNext(List<PluginBean> pluginBeen) {
                        super.onNext(pluginBeen);
                        loading.dismiss();
                        if (pluginBeen.size() > 0) {
                            Bundle b = new Bundle();
                            // The cast relies on Gson building an ArrayList for a List type.
                            b.putParcelableArrayList("plugin_data", (ArrayList<? extends Parcelable>) pluginBeen);
                            b.putString("schName", schName);
                            b.putString("schID",schId);
                            Intent intent = new Intent(AllSimpleRcvActivity.this, MainActivity.class);
                            intent.putExtras(b);
                            startActivity(intent);
                        } else {
                            // Reached when the school has no modules; no screen is opened.
                            showToast("该学校暂时没开通权限");
                        }
                    }
                }));
    }

}
