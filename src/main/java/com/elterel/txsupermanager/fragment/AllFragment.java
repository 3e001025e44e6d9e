/*
 * Shows one school-wide statistics list in a LoadMoreRecyclerView, choosing the request and
 * adapter from the type and position arguments. A getInstance factory stores the arguments;
 * onCreateView binds the views, initView reads the arguments and initEvent hooks up load-more, and
 * only then does lazyLoad run queryData, provided isVisible is also set. queryData dispatches to a
 * query method that sends a request, parses the JSON with Gson into a bean list and switches to
 * the main thread; most then either set an adapter or show the empty view. The three paged paths
 * share the page and adapter fields with onLoadMore and showLoadFailed, and every subscription is
 * added to compositeSubscriptions.
 */
package com.elterel.txsupermanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.module.AllRankingActivity;
import com.elterel.txsupermanager.activity.module.classwork.ClassWorkStatisticsAdapter;
import com.elterel.txsupermanager.activity.module.daily.DailyChildAdapter;
import com.elterel.txsupermanager.activity.module.leave.AllSimpleRcvActivity;
import com.elterel.txsupermanager.activity.module.statistic.AllSchoolPVAdapter;
import com.elterel.txsupermanager.activity.module.statistic.StudentGrowthStatisticsAdapter;
import com.elterel.txsupermanager.activity.module.statistic.TeacherWorkStatisticsAdapter;
import com.elterel.txsupermanager.application.Constants;
import com.elterel.txsupermanager.bean.AllSchoolDataBean;
import com.elterel.txsupermanager.bean.ClassBean;
import com.elterel.txsupermanager.bean.DailyBean;
import com.elterel.txsupermanager.bean.GrowthStudentBean;
import com.elterel.txsupermanager.bean.TeacherBean;
import com.elterel.txsupermanager.customerview.LoadMoreRecyclerView;
import com.elterel.txsupermanager.utils.DefaultSubscriber;
import com.elterel.txsupermanager.utils.ParameterUtil;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;
import com.elterel.txsupermanager.utils.RequestBodyUtil;
import com.elterel.txsupermanager.utils.ResultUtils;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Relies on inherited members that are not declared here: isVisible, sharedPreferences (read for
 * "schid" and "uppercode"), apiService, application, gson, compositeSubscriptions and
 * getQueryDetailObservable; lazyLoad, initView and initEvent override its hooks.
 */
public class AllFragment extends LazyFragment
{

    /**
     * The five bound views are filled by AllFragment$$ViewBinder, so they are null before
     * ButterKnife.bind in onCreateView and again after onDestroyView.
     */
    @Bind(R.id.rcv)
    LoadMoreRecyclerView rcv;
    @Bind(R.id.ll_loading)
    LinearLayout llLoading;
    @Bind(R.id.ll_loading_failed)
    LinearLayout llLoadingFailed;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_loading_empty)
    LinearLayout llLoadingEmpty;
    /**
     * Set only in initView. A value of 1 selects the class-level query; any other value,
     * including 0 from the three-argument getInstance, selects the per-teacher or paged query.
     */
    private int position;
    /**
     * Guards lazyLoad: it stays false until onCreateView has bound the views and read the
     * arguments, so an earlier lazyLoad call returns without touching null views or an unset type.
     */
    private boolean isPrepare = false;
    /**
     * 1-based page number sent to the paged queries. onLoadMore adds one to it, and lazyLoad sets
     * it back to 1.
     */
    private int page = 1;
    /**
     * Passed as the second ClassWorkStatisticsAdapter argument by the class-level lists of
     * queryClassWork, queryNotice, queryHonor and queryGrowth(); querySurvey and
     * queryHomework(String) pass the type field in that place instead.
     */
    private int NoticeNormal = 13;
    /**
     * Chooses the query in queryData. Only 0 to 7, 102 and 103 send a request; any other value
     * falls through to the default branch and loads nothing.
     */
    private int type;
    /**
     * Read from "apiurl"; passed to application.createNameObservable in queryClassWork and both
     * queryGrowth overloads, and to getFangWen.
     */
    private String apiUrl = "";
    /**
     * Read from the "types" argument, which only the three-argument getInstance stores, so it is
     * null for fragments made by the other factory. Only queryAllSchoolComeStatistics sends it.
     */
    private String types = "";
    /**
     * Shared between pages of a paged query: while it is null, the first non-empty response
     * creates the adapter, and later responses cast it back to the class they created and call
     * setDatas. querySurvey and queryHomework(String) also store their adapter here, while the
     * other queries use a local variable of the same name and leave this field alone.
     */
    private RecyclerView.Adapter adapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_all, container, false);
        // Binding has to come before initView, which already calls methods on rcv.
        ButterKnife.bind(this, v);
        initView();
        initEvent();
        // Set only after initView has read the arguments and initEvent has registered load-more,
        // so the lazyLoad below is the first call that can pass its guard.
        isPrepare = true;
        lazyLoad();
        return v;
    }

    /**
     * position 1 picks the class-level request for types 0, 1, 2, 3, 4 and 7 and the "2" variant
     * for type 103. "types" is not stored, so the types field ends up null.
     */
    public static AllFragment getInstance(int position, int type, String apiurl)
    {
        AllFragment fragment = new AllFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("type", type);
        args.putString("apiurl", apiurl);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No "position" is stored, so Bundle.getInt returns 0 in initView and every position == 1 test
     * in queryData takes its other branch, for example the paged request for type 3 or "3" for
     * type 103.
     */
    public static AllFragment getInstance(int type, String apiurl, String types)
    {
        AllFragment fragment = new AllFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("apiurl", apiurl);
        args.putString("types", types);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each call restarts from page 1, so a paged type reloads its first page and its callback
     * resets load-more with setCanLoadMore rather than notifyLoadMoreFinish. isVisible comes from
     * the superclass; both flags must be true before any request is sent.
     */
    @Override
    protected void lazyLoad()
    {
        if (!isVisible || !isPrepare)
        {
            return;
        }
        page = 1;
        queryData();
    }

    /**
     * Called from lazyLoad with page reset to 1 and from onLoadMore with page already incremented,
     * so the same dispatch serves both the first load and later pages; the unpaged branches ignore
     * page.
     */
    private void queryData()
    {
        switch (type)
        {
            case 0:
                queryClassWork();
                break;

            case 1:
                queryNotice();
                break;
            case 2:
                queryHonor();
                break;
            case 3:
                // position 1 loads class rows in one request; otherwise the current page field
                // goes to the paged growth query.
                if (position == 1)
                {
                    queryGrowth();
                } else
                {
                    queryGrowth(page);
                }
                break;

            case 4:

                if (position == 1)
                {
                    // The class-level homework query string is built here and sent through
                    // queryHomework(String); the int overload is the paged per-teacher request.
                    queryHomework(ParameterUtil.getAllHomeWorkStatisticsStr(sharedPreferences.getString("schid", "")));
                } else
                {
                    queryHomework(page);
                }
                break;
            case 5:
                // Type 5 has no paged form and ignores position.
                querySurvey(ParameterUtil.getAllQuestionFindStr(sharedPreferences.getString("schid", "")));
                break;
            case 6:
                queryDaily();
                break;

            case 7:

                if (position == 1)
                {
                    // Type 7 at position 1 reuses querySurvey with a class-circle query string, so
                    // its rows come through ClassWorkStatisticsAdapter with type 7.
                    querySurvey(ParameterUtil.getAllClassCircleFindStr(sharedPreferences.getString("schid", "")));
                } else
                {
                    queryClassCircle(page);
                }

                break;
            case 102:
                queryAllSchoolComeStatistics();
                break;
            case 103:
                // The two type 103 variants differ only in the third argument to getHuoYue: "2"
                // for position 1, "3" otherwise.
                if (position == 1)
                {
                    queryAllLive("2");
                } else
                {
                    queryAllLive("3");
                }
                break;
            // Unknown types send no request.
            default:
                break;
        }
    }

    /**
     * Fetches through getFangWen with the fixed first argument "1", the apiUrl and types fields
     * and the stored "uppercode". The response is parsed as a bare JSON array of AllSchoolDataBean
     * without ResultUtils.getResult and shown unpaged. Errors and empty lists both show the empty
     * view, and in this method only the overridden stopRefresh hides the loading view.
     */
    private void queryAllSchoolComeStatistics()
    {
        compositeSubscriptions.add(apiService.getFangWen("1", apiUrl, sharedPreferences.getString("uppercode", ""), types)
                .subscribeOn(Schedulers.io())
                .map(s ->
                {
                    List<AllSchoolDataBean> datas = gson.fromJson(s, new TypeToken<List<AllSchoolDataBean>>()
                    {}.getType());
                    return datas;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<AllSchoolDataBean>>(getActivity())
                {


                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<AllSchoolDataBean> allPvBeen)
                    {
                        super.onNext(allPvBeen);
                        if (allPvBeen.size() > 0)
                        {
                            AllSchoolPVAdapter adapter = new AllSchoolPVAdapter(allPvBeen);
                            rcv.setAdapter(adapter);
                        } else
                        {
                            llLoadingEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void stopRefresh()
                    {
                        llLoading.setVisibility(View.GONE);
                    }
                }));
    }


    /**
     * Same parsing and display as queryAllSchoolComeStatistics, but through getHuoYue with "2",
     * the stored "uppercode" and the given value. The parameter named type shadows the type field,
     * which keeps the value read in initView.
     */
    private void queryAllLive(String type)
    {
        compositeSubscriptions.add(apiService.getHuoYue("2", sharedPreferences.getString("uppercode", ""), type)
                .subscribeOn(Schedulers.io())
                .map(s ->
                {
                    List<AllSchoolDataBean> datas = gson.fromJson(s, new TypeToken<List<AllSchoolDataBean>>()
                    {}.getType());
                    return datas;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<AllSchoolDataBean>>(getActivity())
                {


                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<AllSchoolDataBean> allPvBeen)
                    {
                        super.onNext(allPvBeen);
                        if (allPvBeen.size() > 0)
                        {
                            AllSchoolPVAdapter adapter = new AllSchoolPVAdapter(allPvBeen);
                            rcv.setAdapter(adapter);
                        } else
                        {
                            llLoadingEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void stopRefresh()
                    {
                        llLoading.setVisibility(View.GONE);
                    }
                }));
    }

    /**
     * Paged per-teacher class-circle request for type 7 outside position 1. The page number goes
     * into the query string as text, so page 3 is sent as "3". The lambdas below read this
     * parameter, not the field, so each response is handled with the page it asked for even if
     * onLoadMore has changed the field since.
     */
    private void queryClassCircle(int page)
    {
        compositeSubscriptions.add(apiService.requestByName("adminwebapppi.ashx", RequestBodyUtil.getStringBody(ParameterUtil.getTeacherClassCircleStatisticStr(sharedPreferences.getString("schid", ""), "" + page)))
                .subscribeOn(Schedulers.io())
                .map(s -> ResultUtils.getResult(s))
                .map(s ->
                {
                    List<TeacherBean> datas = gson.fromJson(s, new TypeToken<List<TeacherBean>>()
                    {}.getType());
                    return datas;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas ->
                {
                    llLoading.setVisibility(View.GONE);
                    // ResultUtils.getResult turns an empty page ("[]") into null.
                    if (datas != null && datas.size() > 0)
                    {
                        // Only the first non-empty response creates and attaches the adapter; a
                        // full page (size at least Constants.PAGESIZE) turns load-more on, and a
                        // shorter one leaves it off.
                        if (adapter == null)
                        {
                            adapter = new TeacherWorkStatisticsAdapter(datas, getActivity());
                            rcv.setAdapter(adapter);
                            rcv.setCanLoadMore(canLoadMore(datas.size()));
                        } else
                        {
                            ((TeacherWorkStatisticsAdapter) adapter).setDatas(page, datas);
                            // A refresh from lazyLoad arrives as page 1 and sets load-more afresh;
                            // a later page must end the load-more that onLoadMore started, passing
                            // whether this page was full.
                            if (page == 1)
                            {
                                rcv.setCanLoadMore(canLoadMore(datas.size()));
                            } else
                            {
                                rcv.notifyLoadMoreFinish(canLoadMore(datas.size()));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else if (page == 1)
                    {
                        // An empty first page shows the empty view; rows from an earlier load are
                        // not cleared, and load-more keeps its last setting.
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    } else
                    {
                        // An empty later page keeps the rows and ends the pending load-more.
                        rcv.notifyLoadMoreFinish(false);
                    }

                }, throwable ->
                {
                    // Errors are routed by the requested page to showLoadFailed. KLog.e() is
                    // called with no arguments, so the throwable is not written to the log.
                    llLoading.setVisibility(View.GONE);
                    showLoadFailed(page);
                    KLog.e();


                }));
    }

    /**
     * Loads the daily summary as a bare JSON array of DailyBean, without ResultUtils.getResult,
     * and uses only its first element. An empty list shows nothing at all, neither rows nor the
     * empty view; errors show the empty view, and stopRefresh hides the loading view through
     * stopLoading.
     */
    private void queryDaily()
    {
        compositeSubscriptions.add(apiService.requestByName("adminwebapppi.ashx", RequestBodyUtil.getStringBody(ParameterUtil.getDailyStr(sharedPreferences.getString("schid", ""))))
                .subscribeOn(Schedulers.io())
                .map(s ->
                {
                    List<DailyBean> datas = gson.fromJson(s, new TypeToken<List<DailyBean>>()
                    {}.getType());
                    return datas;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<DailyBean>>(getActivity())
                {
                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<DailyBean> datas)
                    {

                        super.onNext(datas);
                        if (datas.size() > 0)
                        {
                            // Only the first bean is used, and the adapter receives the whole bean
                            // rather than a list.
                            DailyBean data = datas.get(0);
                            StringBuilder sb = new StringBuilder();
                            // Four summary lines separated by newlines become the header text.
                            // getStrper is parsed with Double.valueOf and rounded, so "87.6" shows
                            // as 88%; a value that is not a number makes Double.valueOf throw.
                            sb.append("昨日访问总量 " + data.getFwcon() + "次, 访问人数" + data.getUseNum() + "人");
                            sb.append("\n");
                            sb.append("昨日用户活跃率 " + Math.round(Double.valueOf(data.getStrper())) + "%");
                            sb.append("\n");
                            sb.append("昨日家长点赞" + data.getFampracon() + "次, 评论" + data.getFamrecon() + "次");
                            sb.append("\n");
                            sb.append("昨日总点赞" + data.getUserpracon() + "次, 评论" + data.getUserRecon() + "次");
                            DailyChildAdapter adapter = new DailyChildAdapter(data);
                            adapter.setOnItemClickListener(new RecyclerItemClickManager.OnItemClickListener()
                            {
                                @Override
                                public void onItemClick(View view, int position)
                                {
                                    Intent intent = new Intent(getActivity(), AllRankingActivity.class);

                                    // The position parameter shadows the field. Rows 1, 2, 3, 4
                                    // and 6 open AllRankingActivity with setFlags values 0, 2, 1,
                                    // 3 and 4, and rows 5 and 7 open AllSimpleRcvActivity with 1
                                    // and 0. Any other row keeps the first Intent with its flags
                                    // unset, which is 0, so row 0 opens AllRankingActivity just as
                                    // row 1 does.
                                    switch (position)
                                    {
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
                                        case 6:
                                            intent.setFlags(4);
                                            break;
                                        case 5:
                                            intent = new Intent(getActivity(), AllSimpleRcvActivity.class);
                                            intent.setFlags(1);
                                            break;

                                        case 7:
                                            intent = new Intent(getActivity(), AllSimpleRcvActivity.class);
                                            intent.setFlags(0);
                                            break;
                                        default:
                                            break;
                                    }
                                    // startActivity runs for every row, including rows the switch
                                    // does not match.
                                    startActivity(intent);
                                }
                            });

                            rcv.setAdapter(adapter);
                            // Inflated with a null parent, so the root layout params of
                            // daily_detail_head are not applied. The today section is hidden and
                            // the title and summary text are filled in before the view is passed
                            // to rcv.addHeadView.
                            View headView = LayoutInflater.from(getActivity()).inflate(R.layout.daily_detail_head, null);
                            TextView tvSchName = (TextView) headView.findViewById(R.id.tv_sch_name);
                            TextView tvContent = (TextView) headView.findViewById(R.id.tv_content);
                            LinearLayout llToday = (LinearLayout) headView.findViewById(R.id.ll_today);
                            llToday.setVisibility(View.GONE);
                            tvContent.setText(sb);
                            tvSchName.setText("今日数据汇总");
                            rcv.addHeadView(headView);
                        }
                    }

                    @Override
                    public void stopRefresh()
                    {
                        stopLoading();
                    }
                }));
    }

    /**
     * Class-level list for type 5 and for type 7 at position 1, built from the given query string
     * through the inherited getQueryDetailObservable. The reply is unwrapped by
     * ResultUtils.getResult, parsed into ClassBean rows and shown with ClassWorkStatisticsAdapter,
     * which receives the type field. The adapter is kept in the field, and errors and empty lists
     * show the empty view.
     */
    private void querySurvey(String queryStr)
    {
        compositeSubscriptions.add(getQueryDetailObservable(queryStr)
                .map(s -> ResultUtils.getResult(s))
                .map(s ->
                {
                    List<ClassBean> datas = gson.fromJson(s, new TypeToken<List<ClassBean>>()
                    {}.getType());
                    return datas;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<ClassBean>>(getActivity())
                {
                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<ClassBean> datas)
                    {
                        super.onNext(datas);
                        if (datas.size() > 0)
                        {
                            adapter = new ClassWorkStatisticsAdapter(datas, type);
                            rcv.setAdapter(adapter);
                        } else
                        {
                            llLoadingEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void stopRefresh()
                    {
                        stopLoading();
                    }
                }));
    }

    /**
     * Same steps as querySurvey; it is reached only for type 4 at position 1, so the adapter
     * receives type 4.
     */
    private void queryHomework(String queryStr)
    {
        compositeSubscriptions.add(getQueryDetailObservable(queryStr)
                .map(s -> ResultUtils.getResult(s))
                .map(s ->
                {
                    List<ClassBean> datas = gson.fromJson(s, new TypeToken<List<ClassBean>>()
                    {}.getType());
                    return datas;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<ClassBean>>(getActivity())
                {
                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<ClassBean> datas)
                    {
                        super.onNext(datas);
                        if (datas.size() > 0)
                        {
                            adapter = new ClassWorkStatisticsAdapter(datas, type);
                            rcv.setAdapter(adapter);
                        } else
                        {
                            llLoadingEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void stopRefresh()
                    {
                        stopLoading();
                    }
                }));
    }

    /**
     * Paged per-teacher homework request for type 4 outside position 1. Its handling matches
     * queryClassCircle step for step; only the query string builder differs.
     */
    private void queryHomework(int page)
    {

        compositeSubscriptions.add(apiService.requestByName("adminwebapppi.ashx", RequestBodyUtil.getStringBody(ParameterUtil.getTeacherHomeworkStatisticStr(sharedPreferences.getString("schid", ""), "" + page)))
                .subscribeOn(Schedulers.io())
                .map(s -> ResultUtils.getResult(s))
                .map(s ->
                {
                    List<TeacherBean> datas = gson.fromJson(s, new TypeToken<List<TeacherBean>>()
                    {}.getType());
                    return datas;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas ->
                {
                    llLoading.setVisibility(View.GONE);
                    if (datas != null && datas.size() > 0)
                    {
                        if (adapter == null)
                        {
                            adapter = new TeacherWorkStatisticsAdapter(datas, getActivity());
                            rcv.setAdapter(adapter);
                            rcv.setCanLoadMore(canLoadMore(datas.size()));
                        } else
                        {
                            ((TeacherWorkStatisticsAdapter) adapter).setDatas(page, datas);
                            if (page == 1)
                            {
                                rcv.setCanLoadMore(canLoadMore(datas.size()));
                            } else
                            {
                                rcv.notifyLoadMoreFinish(canLoadMore(datas.size()));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else if (page == 1)
                    {
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    } else
                    {
                        rcv.notifyLoadMoreFinish(false);
                    }

                }, throwable ->
                {
                    llLoading.setVisibility(View.GONE);
                    showLoadFailed(page);
                    KLog.e();


                }));
    }


    /**
     * Runs from onCreateView after ButterKnife.bind, so rcv is already set, and it reads the
     * arguments into fields on every view creation.
     */
    @Override
    protected void initView()
    {
        rcv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Load-more stays off until a paged query gets a full page, or until queryGrowth(int)
        // switches it on before its request.
        rcv.setCanLoadMore(false);
        // Missing keys give the Bundle defaults: 0 for position and type, and null for the
        // strings.
        position = getArguments().getInt("position");
        type = getArguments().getInt("type");
        apiUrl = getArguments().getString("apiurl");
        types = getArguments().getString("types");
    }

    /**
     * The listener reuses queryData, so it sends whatever request the current type and position
     * choose; only the paged paths ever pass true to setCanLoadMore or notifyLoadMoreFinish.
     */
    @Override
    protected void initEvent()
    {
        rcv.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                // Increments before querying, so the request asks for the next page. A failed page
                // rolls the increment back (showLoadFailed).
                page++;
                queryData();
            }
        });
    }


    /**
     * Type 0. Both branches send one unpaged request through application.createNameObservable with
     * apiUrl: position 1 shows class rows with ClassWorkStatisticsAdapter and NoticeNormal, and
     * any other position shows per-teacher rows with TeacherWorkStatisticsAdapter. Errors show the
     * empty view instead of calling showLoadFailed, and the throwable's text is logged.
     */
    private void queryClassWork()
    {
        if (position == 1)
        {
            compositeSubscriptions.add(
                    application.createNameObservable(apiUrl, "adminwebapppi.ashx", ParameterUtil.getClassWorkStatisticStr(sharedPreferences.getString("schid", "")))
                            .map(s -> ResultUtils.getResult(s))
                            .map(s ->
                            {
                                List<ClassBean> datas = gson.fromJson(s, new TypeToken<List<ClassBean>>()
                                {}.getType());
                                return datas;
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(datas ->
                            {
                                llLoading.setVisibility(View.GONE);
                                if (datas.size() > 0)
                                {
                                    ClassWorkStatisticsAdapter adapter = new ClassWorkStatisticsAdapter(datas, NoticeNormal);
                                    rcv.setAdapter(adapter);
                                } else
                                {
                                    llLoadingEmpty.setVisibility(View.VISIBLE);
                                }
                            }, throwable ->
                            {
                                llLoading.setVisibility(View.GONE);
                                llLoadingEmpty.setVisibility(View.VISIBLE);
                                KLog.e(throwable.toString());
                            }));
        } else
        {
            compositeSubscriptions.add(
                    application.createNameObservable(apiUrl, "adminwebapppi.ashx", ParameterUtil.getPersonalWorkStatisticStr(sharedPreferences.getString("schid", "")))
                            .subscribeOn(Schedulers.io())
                            .map(s -> ResultUtils.getResult(s))
                            .map(s ->
                            {
                                List<TeacherBean> datas = gson.fromJson(s, new TypeToken<List<TeacherBean>>()
                                {}.getType());
                                return datas;
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(datas ->
                            {
                                llLoading.setVisibility(View.GONE);
                                if (datas.size() > 0)
                                {
                                    TeacherWorkStatisticsAdapter adapter = new TeacherWorkStatisticsAdapter(datas, getActivity());
                                    rcv.setAdapter(adapter);
                                } else
                                {
                                    llLoadingEmpty.setVisibility(View.VISIBLE);
                                }

                            }, throwable ->
                            {
                                llLoading.setVisibility(View.GONE);
                                llLoadingEmpty.setVisibility(View.VISIBLE);
                                KLog.e(throwable.toString());


                            }));
        }
    }

    /**
     * Paged per-student growth query for type 3 outside position 1, shown with
     * StudentGrowthStatisticsAdapter. Unlike the other paged queries it turns load-more on before
     * each request; the response then sets it from the page size, except that an empty first page
     * leaves it on. The rest follows queryClassCircle, with the lambdas reading this page
     * parameter.
     */
    private void queryGrowth(int page)
    {
        rcv.setCanLoadMore(true);
        compositeSubscriptions.add(
                application.createNameObservable(apiUrl, "adminwebapppi.ashx", ParameterUtil.getAllStudentGrowthStatisticStr(sharedPreferences.getString("schid", ""), "" + page))
                        .map(s -> ResultUtils.getResult(s))
                        .map(s ->
                        {
                            List<GrowthStudentBean> datas = gson.fromJson(s, new TypeToken<List<GrowthStudentBean>>()
                            {}.getType());
                            return datas;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(datas ->
                        {
                            llLoading.setVisibility(View.GONE);
                            if (datas != null && datas.size() > 0)
                            {
                                if (adapter == null)
                                {
                                    adapter = new StudentGrowthStatisticsAdapter(datas, getActivity());
                                    rcv.setAdapter(adapter);
                                    rcv.setCanLoadMore(canLoadMore(datas.size()));
                                } else
                                {
                                    ((StudentGrowthStatisticsAdapter) adapter).setDatas(page, datas);
                                    if (page == 1)
                                    {
                                        rcv.setCanLoadMore(canLoadMore(datas.size()));
                                    } else
                                    {
                                        rcv.notifyLoadMoreFinish(canLoadMore(datas.size()));
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            } else if (page == 1)
                            {
                                llLoadingEmpty.setVisibility(View.VISIBLE);
                            } else
                            {
                                rcv.notifyLoadMoreFinish(false);
                            }

                        }, throwable ->
                        {
                            llLoading.setVisibility(View.GONE);
                            showLoadFailed(page);
                            KLog.e();


                        }));
    }

    /**
     * A page counts as possibly followed by another only when it came back full. With a size equal
     * to Constants.PAGESIZE this returns true, and one row fewer returns false, which stops
     * paging.
     */
    private boolean canLoadMore(int size)
    {
        return size >= Constants.PAGESIZE;
    }

    /**
     * A failed first page shows the empty view. A failed later page keeps the rows: the page field
     * steps back and the pending load-more ends, so the next load-more asks for that page again.
     */
    private void showLoadFailed(int page)
    {
        if (page == 1)
        {
            llLoadingEmpty.setVisibility(View.VISIBLE);
        } else
        {
            // this.page is the field, while page is the number of the failed page. For example,
            // onLoadMore raises the field from 2 to 3, page 3 fails, the field drops back to 2,
            // and the next load-more asks for page 3 again.
            this.page--;
            // true keeps load-more available, in the same sense the paged callbacks give the
            // result of canLoadMore.
            rcv.notifyLoadMoreFinish(true);
        }
    }

    /**
     * Class-level growth for type 3 at position 1: one unpaged request through
     * application.createNameObservable, with ClassBean rows shown by ClassWorkStatisticsAdapter
     * and NoticeNormal, and both errors and empty lists shown as the empty view.
     */
    private void queryGrowth()
    {
        compositeSubscriptions.add(
                application.createNameObservable(apiUrl, "adminwebapppi.ashx", ParameterUtil.getClassGrowthStatisticStr(sharedPreferences.getString("schid", "")))
                        .map(s -> ResultUtils.getResult(s))
                        .map(s ->
                        {
                            List<ClassBean> datas = gson.fromJson(s, new TypeToken<List<ClassBean>>()
                            {}.getType());
                            return datas;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(datas ->
                        {
                            llLoading.setVisibility(View.GONE);
                            if (datas.size() > 0)
                            {
                                ClassWorkStatisticsAdapter adapter = new ClassWorkStatisticsAdapter(datas, NoticeNormal);
                                rcv.setAdapter(adapter);
                            } else
                            {
                                llLoadingEmpty.setVisibility(View.VISIBLE);
                            }
                        }, throwable ->
                        {
                            llLoading.setVisibility(View.GONE);
                            llLoadingEmpty.setVisibility(View.VISIBLE);
                            KLog.e(throwable.toString());
                        }));
    }

    /**
     * Type 1. Both branches post to adminwebapppi.ashx with a query string built from the stored
     * "schid": position 1 gives class rows and any other position gives per-teacher rows. Neither
     * branch pages, and errors show the empty view.
     */
    private void queryNotice()
    {
        if (position == 1)
        {
            compositeSubscriptions.add(apiService.requestByName("adminwebapppi.ashx", RequestBodyUtil.getStringBody(ParameterUtil.getClassNoticeStatisticStr(sharedPreferences.getString("schid", ""))))
                    .subscribeOn(Schedulers.io())
                    .map(s -> ResultUtils.getResult(s))
                    .map(s ->
                    {
                        List<ClassBean> datas = gson.fromJson(s, new TypeToken<List<ClassBean>>()
                        {}.getType());
                        return datas;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(datas ->
                    {
                        llLoading.setVisibility(View.GONE);
                        if (datas.size() > 0)
                        {
                            ClassWorkStatisticsAdapter adapter = new ClassWorkStatisticsAdapter(datas, NoticeNormal);
                            rcv.setAdapter(adapter);
                        } else
                        {
                            llLoadingEmpty.setVisibility(View.VISIBLE);
                        }
                    }, throwable ->
                    {
                        llLoading.setVisibility(View.GONE);
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                        KLog.e(throwable.toString());
                    }));
        } else
        {
            compositeSubscriptions.add(apiService.requestByName("adminwebapppi.ashx", RequestBodyUtil.getStringBody(ParameterUtil.getTeacherNoticeStatisticStr(sharedPreferences.getString("schid", ""))))
                    .subscribeOn(Schedulers.io())
                    .map(s -> ResultUtils.getResult(s))
                    .map(s ->
                    {
                        List<TeacherBean> datas = gson.fromJson(s, new TypeToken<List<TeacherBean>>()
                        {}.getType());
                        return datas;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(datas ->
                    {
                        llLoading.setVisibility(View.GONE);
                        if (datas.size() > 0)
                        {
                            TeacherWorkStatisticsAdapter adapter = new TeacherWorkStatisticsAdapter(datas, getActivity());
                            rcv.setAdapter(adapter);
                        } else
                        {
                            llLoadingEmpty.setVisibility(View.VISIBLE);
                        }

                    }, throwable ->
                    {
                        llLoading.setVisibility(View.GONE);
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                        KLog.e(throwable.toString());


                    }));
        }
    }

    /**
     * Type 2, laid out like queryNotice but with the honor query strings.
     */
    private void queryHonor()
    {
        if (position == 1)
        {
            compositeSubscriptions.add(apiService.requestByName("adminwebapppi.ashx", RequestBodyUtil.getStringBody(ParameterUtil.getClassHonorStatisticStr(sharedPreferences.getString("schid", ""))))
                    .subscribeOn(Schedulers.io())
                    .map(s -> ResultUtils.getResult(s))
                    .map(s ->
                    {
                        List<ClassBean> datas = gson.fromJson(s, new TypeToken<List<ClassBean>>()
                        {}.getType());
                        return datas;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(datas ->
                    {
                        llLoading.setVisibility(View.GONE);
                        if (datas.size() > 0)
                        {
                            ClassWorkStatisticsAdapter adapter = new ClassWorkStatisticsAdapter(datas, NoticeNormal);
                            rcv.setAdapter(adapter);
                        } else
                        {
                            llLoadingEmpty.setVisibility(View.VISIBLE);
                        }
                    }, throwable ->
                    {
                        llLoading.setVisibility(View.GONE);
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                        KLog.e(throwable.toString());
                    }));
        } else
        {
            compositeSubscriptions.add(apiService.requestByName("adminwebapppi.ashx", RequestBodyUtil.getStringBody(ParameterUtil.getTeacherHonorStatisticStr(sharedPreferences.getString("schid", ""))))
                    .subscribeOn(Schedulers.io())
                    .map(s -> ResultUtils.getResult(s))
                    .map(s ->
                    {
                        List<TeacherBean> datas = gson.fromJson(s, new TypeToken<List<TeacherBean>>()
                        {}.getType());
                        return datas;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(datas ->
                    {
                        llLoading.setVisibility(View.GONE);
                        if (datas.size() > 0)
                        {
                            TeacherWorkStatisticsAdapter adapter = new TeacherWorkStatisticsAdapter(datas, getActivity());
                            rcv.setAdapter(adapter);
                        } else
                        {
                            llLoadingEmpty.setVisibility(View.VISIBLE);
                        }
                    }, throwable ->
                    {
                        llLoading.setVisibility(View.GONE);
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                        KLog.e(throwable.toString());
                    }));
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // ButterKnife.unbind leads to AllFragment$$ViewBinder.unbind, which sets the five bound
        // view fields to null; page, the adapter field and isPrepare keep their values.
        ButterKnife.unbind(this);

    }

    /**
     * Shared stopRefresh body for the DefaultSubscriber-based daily, survey and class-level
     * homework queries.
     */
    private void stopLoading()
    {
        llLoading.setVisibility(View.GONE);
    }
}
