/*
 * Shows one of several school and office lists in a single fragment, chosen by the integer flag
 * given to getInstance, with paging, an empty state and a reply bar. onCreateView reads the
 * arguments in initView, wires listeners in initEvent and then calls lazyLoad, which runs query
 * for page 1 once the fragment is both visible and prepared. query dispatches on flag to one
 * request method. Each request method builds its request from values in shared preferences and
 * parses the JSON reply with Gson in a map step. After observeOn(mainThread) it creates or refills
 * the one shared adapter and tells the load-more list whether another page may exist. The page
 * field, the adapter field and the reply ids set by onCommitClick are the state these methods
 * share: load-more raises page before querying, and showLoadFailed lowers it after a failed later
 * page.
 */
package com.elterel.txsupermanager.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.IncludeWebActivity;
import com.elterel.txsupermanager.activity.module.classwork.ClassWorkAdapter;
import com.elterel.txsupermanager.activity.module.daily.DailyAdapter;
import com.elterel.txsupermanager.activity.module.emergency.OfficeEmergencyAdapter;
import com.elterel.txsupermanager.activity.module.emergency.OfficeEmergencyTypeAdapter;
import com.elterel.txsupermanager.activity.module.growth.GrowthAdapter;
import com.elterel.txsupermanager.activity.module.homework.HomeWorkContentActivity;
import com.elterel.txsupermanager.activity.module.homework.TodayHomeworkAdapter;
import com.elterel.txsupermanager.activity.module.honor.HonorAdapter;
import com.elterel.txsupermanager.activity.module.notice.NoticeAdapter;
import com.elterel.txsupermanager.activity.module.notice.NoticeContentActivity;
import com.elterel.txsupermanager.activity.module.notice.OfficeNoticeAdapter;
import com.elterel.txsupermanager.activity.module.statistic.AllSchoolPVAdapter;
import com.elterel.txsupermanager.activity.module.survey.TodaySurveyAdapter;
import com.elterel.txsupermanager.adapter.AllStudentGrowthAdapter;
import com.elterel.txsupermanager.adapter.ClassCircleAdapter;
import com.elterel.txsupermanager.adapter.OfficeLeaveAdapter;
import com.elterel.txsupermanager.application.Constants;
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.bean.AllClassCircleInfo;
import com.elterel.txsupermanager.bean.AllSchoolDataBean;
import com.elterel.txsupermanager.bean.AllStudentGrowthBea;
import com.elterel.txsupermanager.bean.ClassHonorBean;
import com.elterel.txsupermanager.bean.ClassWorkBean;
import com.elterel.txsupermanager.bean.DailyBean;
import com.elterel.txsupermanager.bean.GrowthBean;
import com.elterel.txsupermanager.bean.HomeworkBean;
import com.elterel.txsupermanager.bean.NoticeBean;
import com.elterel.txsupermanager.bean.OfficeEmergencyBean;
import com.elterel.txsupermanager.bean.OfficeEmergencyTypeBean;
import com.elterel.txsupermanager.bean.OfficeLeaveBean;
import com.elterel.txsupermanager.bean.OfficeNoticeBean;
import com.elterel.txsupermanager.bean.SurveyBean;
import com.elterel.txsupermanager.customerview.KeyboardListenRelativeLayout;
import com.elterel.txsupermanager.customerview.LoadMoreRecyclerView;
import com.elterel.txsupermanager.utils.DefaultSubscriber;
import com.elterel.txsupermanager.utils.ParameterUtil;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;
import com.elterel.txsupermanager.utils.RequestBodyUtil;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Two callback interfaces meet here. onItemClick receives row taps from the notice, homework and
 * survey adapters, and the ClassWorkAdapter listener methods receive reply and like actions from
 * class-work rows. The views bound below come from R.layout.fragment_class_work and are usable
 * between ButterKnife.bind in onCreateView and unbind in onDestroyView.
 */
public class AllLoadMoreFragment extends LazyFragment implements RecyclerItemClickManager.OnItemClickListener, ClassWorkAdapter.OnClassCircleClickManagerListener {

    @Bind(R.id.rv_sendre)
    RelativeLayout rvSendre;
    @Bind(R.id.edt_send)
    EditText edtSend;
    @Bind(R.id.tv_send)
    TextView tvSend;
    /**
     * Reply bar. onCommitClick and the keyboard listener show it, and a successful send hides it.
     * Its window token is also what hideSoftInputView uses.
     */
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Becomes true only after the views are bound and initView has read the arguments. Until then
     * lazyLoad cannot reach query, which touches views and reads flag.
     */
    private boolean isPrepare = false;
    /**
     * After each page, setCanLoadMore or notifyLoadMoreFinish receives the result of canLoadMore
     * or officeCnLoadMore, so the list's paging follows the size of the last reply.
     */
    @Bind(R.id.rcv)
    LoadMoreRecyclerView rcv;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.srl)
    SwipeRefreshLayout srl;
    @Bind(R.id.ll_loading)
    LinearLayout llLoading;
    /**
     * Shown for an empty first page, a failed first page, and any error reaching a
     * DefaultSubscriber-based query.
     */
    @Bind(R.id.ll_loading_empty)
    LinearLayout llLoadingEmpty;
    @Bind(R.id.ll_loading_failed)
    LinearLayout llLoadingFailed;
    /**
     * Root layout that reports keyboard show and hide to initEvent's listener. For flags 8, 9 and
     * 10, query also paints it white.
     */
    @Bind(R.id.rl_all)
    KeyboardListenRelativeLayout rlAll;

    /**
     * Page number of the last request. It starts at 1, lazyLoad sets it back to 1, onLoadMore
     * raises it before querying, and showLoadFailed lowers it after a failed later page.
     */
    private int page = 1;
    private int changePosition = -1;
    /**
     * Shared by every query method. Its concrete type depends on flag, and each method casts it to
     * the type it created. While it is null, the first non-empty result builds a new adapter;
     * afterwards results go to that adapter's setDatas. queryAllSchoolComeStatistics and
     * queryAllLive assign a local variable of the same name, so they leave this field as it was.
     */
    private RecyclerView.Adapter adapter;
    /**
     * Stays -1 until initView reads the argument. query has no case for -1, so it would only show
     * the loading view.
     */
    private int flag = -1;
    private String type = ""; //学校统计类型
    /**
     * Filled from the apiurl argument. It is passed to createNameObservable by the class-work,
     * growth and send requests, and to getFangWen. With the three-argument getInstance it holds
     * typeTime.
     */
    String apiUrl = "";

    /**
     * These four reply ids are captured by onCommitClick and read when tvSend is tapped. They stay
     * null until a row's reply action has fired.
     */
    private String sendUserID;
    private String serID;
    private String preid;
    private String typeid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain every id bound above, since ButterKnife.bind looks each
        // one up in this view.
        View v = inflater.inflate(R.layout.fragment_class_work, container, false);
        ButterKnife.bind(this, v);
        // initView must run before lazyLoad because it sets flag, apiUrl and type, all of which
        // query reads.
        initView();
        initEvent();
        // Setting the flag before lazyLoad lets the first load run at once when the fragment is
        // already visible.
        isPrepare = true;
        lazyLoad();
        return v;
    }

    @Override
    protected void lazyLoad() {
        // isVisible comes from the superclass chain. Both checks must pass, so a fragment created
        // off screen makes no request until lazyLoad runs again while it is visible.
        if (!isVisible || !isPrepare) {
            return;
        }
        // Always asks for page 1 and sets the page field back to it.
        query(page = 1);
    }


    /**
     * apiurl is read into apiUrl, which some queries pass on to createNameObservable.
     */
    public static AllLoadMoreFragment getInstance(int flag, String apiurl) {
        // Arguments go in a Bundle rather than fields so that they survive the system recreating
        // the fragment. initView reads them back by the same keys.
        AllLoadMoreFragment fragment = new AllLoadMoreFragment();
        Bundle b = new Bundle();
        b.putInt("flag", flag);
        b.putString("apiurl", apiurl);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * 右上角统计
     *
     * @param flag
     * @param typeTime
     * @param type
     * @return
     */
    public static AllLoadMoreFragment getInstance(int flag, String typeTime, String type) {
        AllLoadMoreFragment fragment = new AllLoadMoreFragment();
        Log.e("TIMETYPE", "getInstance: typeTime:" + typeTime);
        Bundle b = new Bundle();
        b.putInt("flag", flag);
        // typeTime is stored under the apiurl key. initView therefore puts it in apiUrl, and
        // queryAllSchoolComeStatistics sends it to getFangWen.
        b.putString("apiurl", typeTime);
        // Only this factory sets type. With the other two factories, getString returns null for it
        // in initView.
        b.putString("type", type);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * @param position 1 - 紧急事件列表, 其他 - 事件类型表
     * @return
     */
    public static AllLoadMoreFragment getInstance(int flag, String apiurl, int position) {
        AllLoadMoreFragment fragment = new AllLoadMoreFragment();
        Bundle b = new Bundle();
        b.putInt("flag", flag);
        b.putString("apiurl", apiurl);
        // query reads this key only for flag 9. The other factories leave it absent, and getInt
        // then returns 0, which selects the event type table.
        b.putInt("position", position);
        fragment.setArguments(b);
        return fragment;
    }

    private void query(int page) {
        // Only the first page shows the full-screen loading view; later pages rely on the list's
        // own load-more state.
        if (page == 1)
            llLoading.setVisibility(View.VISIBLE);
        // A flag with no case sends no request, and for page 1 the loading view shown above stays
        // visible.
        switch (flag) {
            case 0:
                queryClassWork(page);
                break;
            case 1:
                queryNotice(page);
                break;
            case 2:
                queryHonor(page);
                break;
            case 3:
                queryGrowthRecord(page);
                break;
            case 4:
                queryHomework(page);
                break;
            case 5:
                querySurvey(page);
                break;
            case 6:
                queryDaily(page);
                break;
            case 7:
                queryClassCircle(page);
                break;
            case 8:
                // The office lists (flags 8, 9 and 10) paint the root white before requesting. The
                // other lists keep the layout's background.
                rlAll.setBackgroundColor(getResources().getColor(R.color.white));
                queryOfficeNotice(page); // 办公端通知
                break;
            case 9:
                rlAll.setBackgroundColor(getResources().getColor(R.color.white));
                if (getArguments().getInt("position") == 1) {
                    queryEmergency(page); // 办公端紧急事件
                } else {
                    // The type table is fetched in one request. Turning load-more off keeps
                    // onLoadMore from raising page and asking again.
                    rcv.setCanLoadMore(false);
                    queryEmergencyWithType(page);//办公端事件类型表
                }

                break;
            case 10:
                rlAll.setBackgroundColor(getResources().getColor(R.color.white));
                queryLeave(page); // 办公端请假
                break;
            case 102:
                Log.e("apiUrl:", apiUrl);
                // The statistics lists (102 and 103) are single, unpaged requests, so load-more is
                // switched off before they run.
                rcv.setCanLoadMore(false);
                queryAllSchoolComeStatistics(); // 访问统计
                break;
            case 103:
                rcv.setCanLoadMore(false);
                queryAllLive(); //学校活跃度
                break;
            case 105: // 所有班级作业
                queryClassWorkAll(page);
                break;
            case 106: // 学生成长总览
                queryAllStudentGrowth(page);
                break;

        }
    }

    /**
     * Pages through class work for the whole uppercode scope via getAllClassWotk, asking for
     * Constants.PAGESIZE rows per page. The reply is an object whose post array holds the rows.
     */
    private void queryClassWorkAll(int page) {
        compositeSubscriptions.add(
                apiService.getAllClassWotk("3", sharedPreferences.getString("uppercode", ""), String.valueOf(Constants.PAGESIZE), String.valueOf(page))
                        .subscribeOn(Schedulers.io())
                        .map(s -> {
                            KLog.e("返回值   " + s);
                            List<ClassWorkBean> list = null;
                            try {
                                // If the body is not an object with a post array, the
                                // JSONException is ignored and this step emits null instead of a
                                // list.
                                JSONObject jsonObject = new JSONObject(s);
                                list = gson.fromJson(jsonObject.getJSONArray("post").toString(),
                                        new TypeToken<List<ClassWorkBean>>() {
                                        }.getType());
                            } catch (JSONException ignored) {
                            }
                            return list;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(datas -> {
                            llLoading.setVisibility(View.GONE);
                            // An empty first page shows the empty view; an empty later page keeps
                            // the rows and ends the pending load-more.
                            if (datas.size() > 0) {
                                if (adapter == null) {
                                    // Unlike queryClassWork's adapter, this one receives flag, and
                                    // setDatas receives it again on later pages.
                                    adapter = new ClassWorkAdapter(datas, getActivity(), flag);
                                    ((ClassWorkAdapter) adapter).setListener(this);
                                    rcv.setAdapter(adapter);
                                    // Example: a page that returns exactly Constants.PAGESIZE rows
                                    // makes canLoadMore true, so reaching the end asks for page 2.
                                    // A page one row short ends paging.
                                    rcv.setCanLoadMore(canLoadMore(datas.size()));
                                } else {
                                    ((ClassWorkAdapter) adapter).setDatas(page, datas, flag);
                                    // Page 1 can reach an existing adapter when lazyLoad reloads
                                    // after a send. Load-more is then re-armed from the new size,
                                    // and the whole list is redrawn.
                                    if (page == 1) {
                                        rcv.setCanLoadMore(canLoadMore(datas.size()));
                                        rcv.getAdapter().notifyDataSetChanged();
                                    } else {
                                        rcv.notifyLoadMoreFinish(canLoadMore(datas.size()));
                                    }
                                }
                            } else if (page == 1) {
                                llLoadingEmpty.setVisibility(View.VISIBLE);
                            } else {
                                // An empty later page passes false: nothing more is requested, and
                                // the rows already shown remain.
                                rcv.notifyLoadMoreFinish(false);
                            }

                        }, throwable -> {
                            llLoading.setVisibility(View.GONE);
                            showLoadFailed(page);
                            KLog.e(throwable.toString());
                        })
        );
    }

    /**
     * Follows the same paging flow as queryClassWorkAll, but the whole body is a JSON array that
     * Gson parses straight into AllStudentGrowthBea rows.
     */
    private void queryAllStudentGrowth(int page) {
        compositeSubscriptions.add(
                apiService.getAllGrowth("4", sharedPreferences.getString("uppercode", ""), String.valueOf(Constants.PAGESIZE), String.valueOf(page))
                        .subscribeOn(Schedulers.io())
                        .map(s -> {
                            KLog.e("返回值   " + s);
                            List<AllStudentGrowthBea> datas = gson.fromJson(s, new TypeToken<List<AllStudentGrowthBea>>() {
                            }.getType());
                            return datas;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(datas -> {
                            llLoading.setVisibility(View.GONE);
                            if (datas.size() > 0) {
                                if (adapter == null) {
                                    adapter = new AllStudentGrowthAdapter(getActivity(), datas);
                                    rcv.setAdapter(adapter);
                                    rcv.setCanLoadMore(canLoadMore(datas.size()));
                                } else {
                                    ((AllStudentGrowthAdapter) adapter).setDatas(page, datas);
                                    if (page == 1) {
                                        rcv.setCanLoadMore(canLoadMore(datas.size()));
                                    } else {
                                        rcv.notifyLoadMoreFinish(canLoadMore(datas.size()));
                                    }
                                    // Here notifyDataSetChanged runs for page 1 and for later
                                    // pages alike, after the load-more state has been updated.
                                    adapter.notifyDataSetChanged();
                                }
                            } else if (page == 1) {
                                llLoadingEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rcv.notifyLoadMoreFinish(false);
                            }
                        }, throwable -> {
                            llLoading.setVisibility(View.GONE);
                            showLoadFailed(page);
                            KLog.e(throwable.toString());
                        }));
    }

    /**
     * Office notices come from GJ_ModularmentBG.ashx, with a request body built from the schid
     * preference and the page as a decimal string. The office lists use officeCnLoadMore, whose
     * fixed threshold of 15 is independent of Constants.PAGESIZE.
     */
    private void queryOfficeNotice(int page) {
        compositeSubscriptions.add(apiService.requestByNoAdminName("GJ_ModularmentBG.ashx",
                RequestBodyUtil.getStringBody(ParameterUtil.getOfficeAllNoticeStr(sharedPreferences.getString("schid", ""), "" + page))
        ).subscribeOn(Schedulers.io())
                .map(s -> {
                    List<OfficeNoticeBean> datas = gson.fromJson(s, new TypeToken<List<OfficeNoticeBean>>() {
                    }.getType());
                    return datas;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    llLoading.setVisibility(View.GONE);
                    if (datas.size() > 0) {
                        if (adapter == null) {
                            adapter = new OfficeNoticeAdapter(datas);
                            rcv.setAdapter(adapter);
                            // Example: 15 notices on the first page keep load-more on; 9 notices
                            // turn it off at once.
                            rcv.setCanLoadMore(officeCnLoadMore(datas.size()));
                        } else {
                            ((OfficeNoticeAdapter) adapter).setDatas(page, datas);
                            if (page == 1) {
                                rcv.setCanLoadMore(officeCnLoadMore(datas.size()));
                            } else {
                                rcv.notifyLoadMoreFinish(officeCnLoadMore(datas.size()));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else if (page == 1) {
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rcv.notifyLoadMoreFinish(false);
                    }
                }, throwable -> {
                    llLoading.setVisibility(View.GONE);
                    showLoadFailed(page);
                    // The error is not logged here; the user only sees the empty view on a first page.
                }));
    }

    /**
     * Uses the same flow as queryOfficeNotice for the emergency list, which query reaches when
     * flag is 9 and position is 1.
     */
    private void queryEmergency(int page) {
        compositeSubscriptions.add(apiService.requestByNoAdminName("GJ_ModularmentBG.ashx",
                RequestBodyUtil.getStringBody(ParameterUtil.getOfficeEmergencyStr(sharedPreferences.getString("schid", ""), "" + page))
        ).subscribeOn(Schedulers.io())
                .map(s -> {
                    List<OfficeEmergencyBean> datas = gson.fromJson(s, new TypeToken<List<OfficeEmergencyBean>>() {
                    }.getType());
                    return datas;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    llLoading.setVisibility(View.GONE);
                    if (datas.size() > 0) {
                        if (adapter == null) {
                            adapter = new OfficeEmergencyAdapter(datas);
                            rcv.setAdapter(adapter);
                            rcv.setCanLoadMore(officeCnLoadMore(datas.size()));
                        } else {
                            ((OfficeEmergencyAdapter) adapter).setDatas(page, datas);
                            if (page == 1) {
                                rcv.setCanLoadMore(officeCnLoadMore(datas.size()));
                            } else {
                                rcv.notifyLoadMoreFinish(officeCnLoadMore(datas.size()));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else if (page == 1) {
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rcv.notifyLoadMoreFinish(false);
                    }
                }, throwable -> {
                    llLoading.setVisibility(View.GONE);
                    showLoadFailed(page);
                }));
    }

    /**
     * Builds a new OfficeEmergencyTypeAdapter for every non-empty reply instead of refilling the
     * existing one. An empty reply shows the empty view whatever the page.
     */
    private void queryEmergencyWithType(int page) {
        compositeSubscriptions.add(apiService.requestByNoAdminName("GJ_ModularmentBG.ashx",
                RequestBodyUtil.getStringBody(ParameterUtil.getOfficeEmergencyTypeStr(sharedPreferences.getString("schid", ""), "" + page))
        ).subscribeOn(Schedulers.io())
                .map(s -> {
                    List<OfficeEmergencyTypeBean> datas = gson.fromJson(s, new TypeToken<List<OfficeEmergencyTypeBean>>() {
                    }.getType());
                    return datas;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    llLoading.setVisibility(View.GONE);
                    if (datas.size() > 0) {
                        // Assigning the field makes this adapter the shared one, although
                        // onItemClick has no case for flag 9.
                        adapter = new OfficeEmergencyTypeAdapter(datas);
                        rcv.setAdapter(adapter);
                    } else {
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    }
                }, throwable -> {
                    llLoading.setVisibility(View.GONE);
                    showLoadFailed(page);
                }));
    }

    /**
     * Leave records follow the office flow of queryOfficeNotice, with their own request body from
     * ParameterUtil.getOfficeLLeaveStr.
     */
    private void queryLeave(int page) {
        compositeSubscriptions.add(apiService.requestByNoAdminName("GJ_ModularmentBG.ashx",
                RequestBodyUtil.getStringBody(ParameterUtil.getOfficeLLeaveStr(sharedPreferences.getString("schid", ""), "" + page))
        ).subscribeOn(Schedulers.io())
                .map(s -> {
                    List<OfficeLeaveBean> datas = gson.fromJson(s, new TypeToken<List<OfficeLeaveBean>>() {
                    }.getType());
                    return datas;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    llLoading.setVisibility(View.GONE);
                    if (datas.size() > 0) {
                        if (adapter == null) {
                            adapter = new OfficeLeaveAdapter(datas);
                            rcv.setAdapter(adapter);
                            rcv.setCanLoadMore(officeCnLoadMore(datas.size()));
                        } else {
                            ((OfficeLeaveAdapter) adapter).setDatas(page, datas);
                            if (page == 1) {
                                rcv.setCanLoadMore(officeCnLoadMore(datas.size()));
                            } else {
                                rcv.notifyLoadMoreFinish(officeCnLoadMore(datas.size()));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else if (page == 1) {
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rcv.notifyLoadMoreFinish(false);
                    }
                }, throwable -> {
                    llLoading.setVisibility(View.GONE);
                    showLoadFailed(page);
                }));
    }

    /**
     * A one-shot request through getFangWen that carries apiUrl and type. The reply array fills a
     * fresh AllSchoolPVAdapter. Each override below calls super first and then updates this
     * fragment's views.
     */
    private void queryAllSchoolComeStatistics() {
        compositeSubscriptions.add(apiService.getFangWen("1", apiUrl, sharedPreferences.getString("uppercode", ""), type)
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    List<AllSchoolDataBean> datas = gson.fromJson(s, new TypeToken<List<AllSchoolDataBean>>() {
                    }.getType());
                    return datas;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<AllSchoolDataBean>>(getActivity()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error shows the empty view. Because load-more was switched off in
                        // query, no retry path exists short of lazyLoad running again.
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<AllSchoolDataBean> allPvBeen) {
                        super.onNext(allPvBeen);
                        if (allPvBeen.size() > 0) {
                            // This local variable shadows the field, so the adapter field is not
                            // set by this list.
                            AllSchoolPVAdapter adapter = new AllSchoolPVAdapter(allPvBeen);
                            rcv.setAdapter(adapter);
                        } else {
                            llLoadingEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void stopRefresh() {
                        // stopRefresh is a DefaultSubscriber hook; here it only hides the
                        // first-page loading view.
                        llLoading.setVisibility(View.GONE);
                    }
                })
        );
    }

    /**
     * Works the same way as queryAllSchoolComeStatistics but goes through getHuoYue with a fixed
     * final argument, so neither apiUrl nor type is sent.
     */
    private void queryAllLive() {
        compositeSubscriptions.add(apiService.getHuoYue("2", sharedPreferences.getString("uppercode", ""), "1")
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    List<AllSchoolDataBean> datas = gson.fromJson(s, new TypeToken<List<AllSchoolDataBean>>() {
                    }.getType());
                    return datas;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<AllSchoolDataBean>>(getActivity()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<AllSchoolDataBean> allPvBeen) {
                        super.onNext(allPvBeen);
                        if (allPvBeen.size() > 0) {
                            AllSchoolPVAdapter adapter = new AllSchoolPVAdapter(allPvBeen);
                            rcv.setAdapter(adapter);
                        } else {
                            llLoadingEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void stopRefresh() {
                        llLoading.setVisibility(View.GONE);
                    }
                })
        );
    }

    /**
     * Pages through daily records via adminwebapppi.ashx, handling results in a DefaultSubscriber
     * instead of the two-lambda form used by most other lists.
     */
    private void queryDaily(int page) {
        compositeSubscriptions.add(apiService.requestByName("adminwebapppi.ashx",
                RequestBodyUtil.getStringBody(ParameterUtil.getAllDaily(sharedPreferences.getString("schid", ""), "" + page))
        ).subscribeOn(Schedulers.io())
                .map(s -> {
                    List<DailyBean> datas = gson.fromJson(s, new TypeToken<List<DailyBean>>() {
                    }.getType());
                    return datas;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<DailyBean>>(getActivity()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors show the empty view for any page and skip showLoadFailed. After a
                        // failed later page, the page field therefore keeps its raised value.
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<DailyBean> datas) {
                        super.onNext(datas);
                        // The loading view is hidden both here and in stopRefresh, so it goes away
                        // whichever of the two the subscriber reaches.
                        llLoading.setVisibility(View.GONE);
                        if (datas.size() > 0) {
                            if (adapter == null) {
                                adapter = new DailyAdapter(datas);
                                rcv.setAdapter(adapter);
                                rcv.setCanLoadMore(canLoadMore(datas.size()));
                            } else {
                                ((DailyAdapter) adapter).setDatas(page, datas);
                                if (page == 1) {
                                    rcv.setCanLoadMore(canLoadMore(datas.size()));
                                } else {
                                    rcv.notifyLoadMoreFinish(canLoadMore(datas.size()));
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else if (page == 1) {
                            llLoadingEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rcv.notifyLoadMoreFinish(false);
                        }
                    }

                    @Override
                    public void stopRefresh() {
                        llLoading.setVisibility(View.GONE);
                    }
                })
        );
    }

    /**
     * Survey list. The adapter forwards row taps to onItemClick, which for flag 5 opens the
     * questionnaire page.
     */
    private void querySurvey(int page) {
        compositeSubscriptions.add(apiService.requestByName("adminwebapppi.ashx",
                RequestBodyUtil.getStringBody(ParameterUtil.getAllQuestionFindStr(sharedPreferences.getString("schid", ""), "" + page))
        ).subscribeOn(Schedulers.io())
                .map(s -> {
                    List<SurveyBean> datas = gson.fromJson(s, new TypeToken<List<SurveyBean>>() {
                    }.getType());
                    return datas;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    llLoading.setVisibility(View.GONE);
                    if (datas.size() > 0) {
                        if (adapter == null) {
                            adapter = new TodaySurveyAdapter(datas);
                            ((TodaySurveyAdapter) adapter).setOnItemClickListener(this);
                            rcv.setAdapter(adapter);
                            rcv.setCanLoadMore(canLoadMore(datas.size()));
                        } else {
                            ((TodaySurveyAdapter) adapter).setDatas(page, datas);
                            if (page == 1) {
                                rcv.setCanLoadMore(canLoadMore(datas.size()));
                                // rcv.getAdapter() is the same object as the adapter field once
                                // setAdapter has run, so this redraws the refilled survey rows.
                                rcv.getAdapter().notifyDataSetChanged();
                            } else {
                                rcv.notifyLoadMoreFinish(canLoadMore(datas.size()));
                            }
                        }
                    } else if (page == 1) {
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rcv.notifyLoadMoreFinish(false);
                    }
                }, throwable -> {
                    llLoading.setVisibility(View.GONE);
                    showLoadFailed(page);
                }));
    }


    /**
     * Honor list through the same paged flow. No item listener is attached to this adapter.
     */
    private void queryHonor(int page) {
        compositeSubscriptions.add(apiService.requestByName("adminwebapppi.ashx",
                RequestBodyUtil.getStringBody(ParameterUtil.getAllHonorStr(sharedPreferences.getString("schid", ""), "" + page))
        ).subscribeOn(Schedulers.io())
                .map(s -> {
                    List<ClassHonorBean> datas = gson.fromJson(s, new TypeToken<List<ClassHonorBean>>() {
                    }.getType());
                    return datas;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    llLoading.setVisibility(View.GONE);
                    if (datas.size() > 0) {
                        if (adapter == null) {
                            adapter = new HonorAdapter(getActivity(), datas);
                            rcv.setAdapter(adapter);
                            rcv.setCanLoadMore(canLoadMore(datas.size()));
                        } else {
                            ((HonorAdapter) adapter).setDatas(page, datas);
                            if (page == 1) {
                                rcv.setCanLoadMore(canLoadMore(datas.size()));
                            } else {
                                rcv.notifyLoadMoreFinish(canLoadMore(datas.size()));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else if (page == 1) {
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rcv.notifyLoadMoreFinish(false);
                    }
                }, throwable -> {
                    llLoading.setVisibility(View.GONE);
                    showLoadFailed(page);
                }));
    }

    /**
     * Notice list. Registering this fragment as the item listener lets onItemClick open
     * NoticeContentActivity for flag 1.
     */
    private void queryNotice(int page) {
        compositeSubscriptions.add(apiService.requestByName("adminwebapppi.ashx",
                RequestBodyUtil.getStringBody(ParameterUtil.getAllNoticeStr(sharedPreferences.getString("schid", ""), "" + page))
        ).subscribeOn(Schedulers.io())
                .map(s -> {
                    List<NoticeBean> datas = gson.fromJson(s, new TypeToken<List<NoticeBean>>() {
                    }.getType());
                    return datas;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    llLoading.setVisibility(View.GONE);
                    if (datas.size() > 0) {
                        if (adapter == null) {
                            adapter = new NoticeAdapter(getActivity(), datas);
                            ((NoticeAdapter) adapter).setOnItemClickListener(this);
                            rcv.setAdapter(adapter);
                            rcv.setCanLoadMore(canLoadMore(datas.size()));
                        } else {
                            ((NoticeAdapter) adapter).setDatas(page, datas);
                            if (page == 1) {
                                rcv.setCanLoadMore(canLoadMore(datas.size()));
                            } else {
                                rcv.notifyLoadMoreFinish(canLoadMore(datas.size()));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else if (page == 1) {
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rcv.notifyLoadMoreFinish(false);
                    }
                }, throwable -> {
                    llLoading.setVisibility(View.GONE);
                    showLoadFailed(page);
                }));
    }

    /**
     * Uses application.createNameObservable with apiUrl instead of apiService. This chain applies
     * no subscribeOn, so any thread switch before observeOn has to come from createNameObservable
     * itself.
     */
    private void queryGrowthRecord(int page) {
        compositeSubscriptions.add(application.createNameObservable(apiUrl, "adminwebapppi.ashx", ParameterUtil.getAllGrowthStr(sharedPreferences.getString("schid", ""), "" + page))
                .map(s -> {
                    KLog.e("返回值   " + s);
                    return s;
                }).map(s -> {
                    List<GrowthBean> datas = gson.fromJson(s, new TypeToken<List<GrowthBean>>() {
                    }.getType());
                    return datas;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    llLoading.setVisibility(View.GONE);
                    if (datas.size() > 0) {
                        if (adapter == null) {
                            adapter = new GrowthAdapter(getActivity(), datas);
                            rcv.setAdapter(adapter);
                            rcv.setCanLoadMore(canLoadMore(datas.size()));
                        } else {
                            ((GrowthAdapter) adapter).setDatas(page, datas);
                            if (page == 1) {
                                rcv.setCanLoadMore(canLoadMore(datas.size()));
                            } else {
                                rcv.notifyLoadMoreFinish(canLoadMore(datas.size()));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else if (page == 1) {
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rcv.notifyLoadMoreFinish(false);
                    }
                }, throwable -> {
                    llLoading.setVisibility(View.GONE);
                    showLoadFailed(page);
                }));
    }

    /**
     * Homework list. Row taps reach onItemClick, which serializes the tapped HomeworkBean for
     * HomeWorkContentActivity.
     */
    private void queryHomework(int page) {
        compositeSubscriptions.add(apiService.requestByName("adminwebapppi.ashx",
                RequestBodyUtil.getStringBody(ParameterUtil.getAllHomeworkStr(sharedPreferences.getString("schid", ""), "" + page))
        ).subscribeOn(Schedulers.io())
                .map(s -> {
                    List<HomeworkBean> datas = gson.fromJson(s, new TypeToken<List<HomeworkBean>>() {
                    }.getType());
                    return datas;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    llLoading.setVisibility(View.GONE);
                    if (datas.size() > 0) {
                        if (adapter == null) {
                            adapter = new TodayHomeworkAdapter(datas);
                            ((TodayHomeworkAdapter) adapter).setOnItemClickListener(this);
                            rcv.setAdapter(adapter);
                            rcv.setCanLoadMore(canLoadMore(datas.size()));
                        } else {
                            ((TodayHomeworkAdapter) adapter).setDatas(page, datas);
                            if (page == 1) {
                                rcv.setCanLoadMore(canLoadMore(datas.size()));
                            } else {
                                rcv.notifyLoadMoreFinish(canLoadMore(datas.size()));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else if (page == 1) {
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rcv.notifyLoadMoreFinish(false);
                    }
                }, throwable -> {
                    llLoading.setVisibility(View.GONE);
                    showLoadFailed(page);
                }));
    }

    /**
     * Class-circle posts. The reply is an object whose post array is turned back into a string and
     * parsed by Gson. A JSONException is printed, and null is emitted in place of a list.
     */
    private void queryClassCircle(int page) {
        compositeSubscriptions.add(apiService.requestByName("adminwebapppi.ashx",
                RequestBodyUtil.getStringBody(ParameterUtil.getAllClassCircleStr(sharedPreferences.getString("schid", ""), "" + page))
        ).subscribeOn(Schedulers.io())
                .map(s -> {
                    List<AllClassCircleInfo> list = null;
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        JSONArray jsonArray = jsonObject.getJSONArray("post");
                        list = gson.fromJson(jsonArray.toString(), new TypeToken<List<AllClassCircleInfo>>() {
                        }.getType());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return list;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<AllClassCircleInfo>>(getActivity()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<AllClassCircleInfo> datas) {
                        super.onNext(datas);
                        llLoading.setVisibility(View.GONE);
                        if (datas.size() > 0) {
                            if (adapter == null) {
                                // The adapter receives the shared composite subscription and the
                                // teaserid preference, with null as its third argument.
                                adapter = new ClassCircleAdapter(compositeSubscriptions, datas, null, sharedPreferences.getString("teaserid", ""));
                                rcv.setAdapter(adapter);
                                rcv.setCanLoadMore(canLoadMore(datas.size()));
                            } else {
                                ((ClassCircleAdapter) adapter).setDatas(page, datas);
                                if (page == 1) {
                                    rcv.setCanLoadMore(canLoadMore(datas.size()));
                                } else {
                                    rcv.notifyLoadMoreFinish(canLoadMore(datas.size()));
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else if (page == 1) {
                            llLoadingEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rcv.notifyLoadMoreFinish(false);
                        }
                    }

                    @Override
                    public void stopRefresh() {
                        llLoading.setVisibility(View.GONE);
                    }
                })
        );
    }


    @Override
    protected void initView() {
        // The list is vertical. Load-more starts enabled; query and the result handlers then
        // narrow it per flag and per page size.
        rcv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rcv.setCanLoadMore(true);
        srl.setColorSchemeResources(R.color.toolbar_color, R.color.toolbar_color_transparent);
        // Pull-to-refresh is disabled, and the shown code never enables it again, so the refresh
        // listener set in initEvent is not triggered by a swipe.
        srl.setEnabled(false);
        // All three arguments are read here. getString returns null for any key the chosen factory
        // did not set, such as type.
        flag = getArguments().getInt("flag");
        apiUrl = getArguments().getString("apiurl");
        type = getArguments().getString("type");
        Log.e("AllLoadMore", "initView: apiUrl:" + apiUrl);
    }

    @Override
    protected void initEvent() {
        // Any touch on the list hides the soft keyboard. Returning false leaves the event to the
        // list, so scrolling and row taps still work.
        rcv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftInputView();
                return false;
            }
        });

        rcv.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before query so that the request names the next page. The
                // lambda-based queries undo this through showLoadFailed when the request fails.
                page++;
                query(page);
            }
        });
        rlAll.setOnKeyboardStateChangedListener(new KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener() {
            @Override
            public void onKeyboardStateChanged(int state) {
                // Only flags 0 and 7 use the reply bar, so only they show it when the keyboard
                // opens and hide it when the keyboard closes.
                if (flag == 7 || flag == 0) {
                    switch (state) {
                        case KeyboardListenRelativeLayout.KEYBOARD_STATE_SHOW:
                            llBottom.setVisibility(View.VISIBLE);
                            break;
                        case KeyboardListenRelativeLayout.KEYBOARD_STATE_HIDE: {
                            llBottom.setVisibility(View.GONE);
                            break;
                        }
                    }
                }

            }
        });
        // The reply is built from the teaserid and schid preferences, the ids stored by
        // onCommitClick and the typed text. A tap before any reply action passes null for those
        // ids.
        tvSend.setOnClickListener(v -> send(ParameterUtil.getSendClassWorkStr(sharedPreferences.getString("teaserid", ""),
                sharedPreferences.getString("schid", ""), serID, sendUserID, edtSend.getText().toString(), preid, typeid)));
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-runs query with the current page value rather than resetting to 1 as lazyLoad
                // does.
                query(page);
            }
        });
    }

    /**
     * Fetches class work for one school through createNameObservable with apiUrl. Like
     * queryClassWorkAll it reads the post array, but its adapter and setDatas calls go without
     * flag.
     */
    private void queryClassWork(int page) {
        compositeSubscriptions.add(application.createNameObservable(apiUrl, "adminwebapppi.ashx", ParameterUtil.getClassWorkStr(sharedPreferences.getString("schid", ""), "" + page))
                .map(s -> {
                    KLog.e("返回值   " + s);
                    List<ClassWorkBean> list = null;
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        list = gson.fromJson(jsonObject.getJSONArray("post").toString(),
                                new TypeToken<List<ClassWorkBean>>() {
                                }.getType());
                    } catch (JSONException ignored) {
                    }
                    return list;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    llLoading.setVisibility(View.GONE);
                    if (datas.size() > 0) {
                        if (adapter == null) {
                            adapter = new ClassWorkAdapter(datas, getActivity());
                            ((ClassWorkAdapter) adapter).setListener(this);
                            rcv.setAdapter(adapter);
                            // On the first result the adapter becomes the row listener target, so
                            // reply and like actions from these rows reach onCommitClick and
                            // onShowMoreClick.
                            rcv.setCanLoadMore(canLoadMore(datas.size()));
                        } else {
                            ((ClassWorkAdapter) adapter).setDatas(page, datas);
                            if (page == 1) {
                                rcv.setCanLoadMore(canLoadMore(datas.size()));
                                rcv.getAdapter().notifyDataSetChanged();
                            } else {
                                rcv.notifyLoadMoreFinish(canLoadMore(datas.size()));
                            }
                        }
                    } else if (page == 1) {
                        llLoadingEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rcv.notifyLoadMoreFinish(false);
                    }
                }, throwable -> {
                    llLoading.setVisibility(View.GONE);
                    showLoadFailed(page);
                    KLog.e(throwable.toString());
                }));
    }

    /**
     * A full page means more rows may follow. Example: a reply with Constants.PAGESIZE rows gives
     * true, while any smaller reply gives false and load-more stops.
     */
    private boolean canLoadMore(int size) {
        return size >= Constants.PAGESIZE;
    }

    /**
     * A failed first page shows the empty view. A failed later page keeps the rows: the page field
     * steps back and the pending load-more ends, so the next load-more asks for that page again.
     */
    private void showLoadFailed(int page) {
        if (page == 1) {
            llLoadingEmpty.setVisibility(View.VISIBLE);
        } else {
            // Example: load-more raised page to 3 and that request failed. The field returns to 2,
            // so the next load-more raises it to 3 and asks for the same page again.
            this.page--;
            // Passes true, the value a full page would give, so load-more stays available for the
            // retry.
            rcv.notifyLoadMoreFinish(true);
        }
    }

    /**
     * Example: 15 rows gives true and another office page may be requested; 14 rows gives false.
     */
    private boolean officeCnLoadMore(int size) {
        return size >= 15;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the list the adapter currently holds, and each case casts adapter to
        // the type its flag created. Taps under flags without a case are ignored.
        switch (flag) {
            case 1: // 查看通知
                NoticeBean noticeInfo = ((NoticeAdapter) adapter).getDatas().get(position);
                Intent intent = new Intent(getActivity(), NoticeContentActivity.class);
                intent.putExtra("TITLE", noticeInfo.getTitle());
                intent.putExtra("TIME", noticeInfo.getDatetime());
                intent.putExtra("USERNAME", noticeInfo.getTeaname());
                intent.putExtra("CONTENT", noticeInfo.getMsg());
                intent.putExtra("URL", noticeInfo.getFileurl());
                // The notice's serid and sender userid travel alongside the display fields so the
                // receiving activity can refer back to this notice and its sender.
                intent.putExtra("SERID", noticeInfo.getSerid());
                intent.putExtra("SENDID", noticeInfo.getUserid());
                intent.putExtra("HTMLURL", noticeInfo.getHtmlurl());
                startActivity(intent);
                break;

            case 4: // 查阅作业
                HomeworkBean homeworkInfo = ((TodayHomeworkAdapter) adapter).getDatas().get(position);
                Intent homeworkIntent = new Intent(getActivity(), HomeWorkContentActivity.class);
                Bundle b = new Bundle();
                // The whole bean travels as a JSON string under the HomeworkBean key, so the
                // receiving activity must parse it back with the same model.
                b.putString("HomeworkBean", gson.toJson(homeworkInfo));
                homeworkIntent.putExtras(b);
                startActivity(homeworkIntent);
                break;

            case 5: // 查阅问卷调查
                SurveyBean surveyInfo = ((TodaySurveyAdapter) adapter).getDatas().get(position);
                // Example: a survey with SerID 12 and SchSerID 3, with a stored serid of 7, gives
                // BaseURL + webapp/xdc/ShowQuestionnaire.aspx?qid=12&userid=7&schserid=3.
                String url = Constants_Api.BaseURL + "webapp/xdc/ShowQuestionnaire.aspx?qid="
                        + surveyInfo.getSerID() + "&userid=" + sharedPreferences.getString("serid", "") + "&schserid=" + surveyInfo.getSchSerID();
                Intent surveyIntent = new Intent(getActivity(), IncludeWebActivity.class);
                Bundle surveyB = new Bundle();
                surveyB.putString("url", url);
                surveyB.putString("title", getString(R.string.question_find));
                surveyIntent.putExtras(surveyB);
                startActivity(surveyIntent);
                break;
        }
    }

    @Override
    public void onCommitClick(String WorkSerId, String userSerId, String UserName, String titleMsg, String replySerId, int position) {
        // These ids are stored for the later send. titleMsg goes into preid and replySerId into
        // typeid, and the tvSend handler passes them in that order after the text.
        serID = WorkSerId;
        sendUserID = userSerId;
        preid = titleMsg;
        typeid = replySerId;
        // The hint names the user being replied to, so the one bar serves replies to any row.
        edtSend.setHint("回复" + UserName);
        llBottom.setVisibility(View.VISIBLE);
        // Focus must be on the edit field before showSoftInput, which opens the keyboard for that
        // focused view.
        edtSend.requestFocus();
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(edtSend, 0);
    }

    @Override
    public void onShowMoreClick(View v, String WorkSerId, String titleMsg, String userSerId, int position, boolean isVideo, String name) {
        // A like is sent at once with no typed input, unlike a reply. The row's position, isVideo
        // flag and name are not used.
        send(ParameterUtil.getLikeClassWorkStr(WorkSerId, sharedPreferences.getString("schid", ""), sharedPreferences.getString("teaserid", ""), userSerId));
    }

    private void send(String xml) {
        // Reply and like share this path: createNameObservable carries apiUrl and the given XML
        // body to adminwebapppi.ashx.
        compositeSubscriptions.add(application.createNameObservable(apiUrl, "adminwebapppi.ashx", xml)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // On success the input is cleared and the keyboard and bar are hidden before
                    // the reload.
                    edtSend.setText("");
                    hideSoftInputView();
                    llBottom.setVisibility(View.GONE);
                    // Reloading through lazyLoad requests page 1 and resets the page field, so a
                    // new reply or like shows up in a fresh first page.
                    lazyLoad();
                }, throwable -> KLog.e(throwable.toString())));
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInputView() {
        // The input method service hides the keyboard for whichever window owns the token;
        // llBottom supplies that token.
        InputMethodManager manager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(llBottom.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 在 type 后追加当前时间戳
     *
     * @param type 前缀, 可为 null
     * @return type + 当前时间戳
     */
    private String buildTransaction(final String type) {
        // Checking for null keeps the result to digits alone, since string concatenation would
        // otherwise put the word null in front. Example: type "tx" at 1000 milliseconds gives
        // "tx1000".
        return type == null ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }
}
