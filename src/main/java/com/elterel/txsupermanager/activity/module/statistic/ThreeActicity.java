/*
 * Shows a paged list of statistics in one of two modes fixed by the intent's growth extra: growth
 * records when it is 3, class/member records otherwise. onCreate reads the extras, then initView
 * fills a two-item segmented control whose selection sets the request code (tt or t), resets to
 * page 1 and requeries, and starts the first load. initEvent makes load-more raise pageindex and
 * query the same mode again. Each query runs on an io thread, parses the JSON array into beans by
 * the current code and renders on the main thread. Failures go to loadFailed, which rolls a later
 * page back.
 */
package com.elterel.txsupermanager.activity.module.statistic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.BaseActivity;
import com.elterel.txsupermanager.adapter.AllGrowthAdapter;
import com.elterel.txsupermanager.adapter.AllHomeAndClassAdapter;
import com.elterel.txsupermanager.bean.AllGrowthBean;
import com.elterel.txsupermanager.bean.AllHomeAndMemberBean;
import com.elterel.txsupermanager.bean.ThreeClassBean;
import com.elterel.txsupermanager.bean.ThreeMemberBean;
import com.elterel.txsupermanager.customerview.AndroidSegmentedControlView;
import com.elterel.txsupermanager.customerview.LoadMoreRecyclerView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ThreeActicity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rcv)
    LoadMoreRecyclerView rcv;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.seg)
    AndroidSegmentedControlView seg;

    /**
     * One-based page sent to the server: set to 1 on a segment change, raised by load-more,
     * lowered again when a later page fails.
     */
    int pageindex = 1;
    String t = "13";   //13 by class, 11 by member
    String tt = "14";   //14 by class, 12 by member
    String schserid;
    String types;
    int mid;
    int growth;  //3 queries growth records, otherwise class/member records
    /**
     * Derived from types in initView and sent with both queries.
     */
    String type;
    int index;

    List<ThreeClassBean> classbean = new ArrayList<>();
    List<ThreeMemberBean> memberbean = new ArrayList<>();


    AllHomeAndClassAdapter alladapter;
    AllGrowthAdapter adapter;

    AllHomeAndMemberBean allbean;
    Bundle bund;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_acticity);
        ButterKnife.bind(this);
        // The extras title, schid, tp, mid and growth are read here; tp must be non-null because
        // initView calls equals on it.
        bund=getIntent().getExtras();
        tv_title.setText(bund.getString("title"));
        schserid=bund.getString("schid");
        types=bund.getString("tp");
        mid=bund.getInt("mid");
        growth=bund.getInt("growth");
        // The first query starts inside initView, but its result is posted to the main thread, so
        // the layout manager set below is attached before rows are shown.
        initView();
        initEvent();
        initBackActivity(toolbar);
        //布局管理器
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(layoutManager);

    }

    @Override
    public void initView() {

        // For example tp "1" gives "1", and any other value, such as "3", gives "2".
        type=types.equals("1") ? "1" :"2";

        Log.e("-----type----",type);
         if (growth ==3){
             //班级与成员切换
             try {
                 // Value "1" is by class and "2" by person; default index 0 is by class, matching
                 // the initial tt of "14".
                 seg.setItems(new String[]{"按班级", "按人员"}, new String[]{"1", "2"});
                 seg.setDefaultSelection(0);
                 seg.setOnSelectionChangedListener(new AndroidSegmentedControlView.OnSelectionChangedListener() {
                     @Override
                     public void newSelection(String identifier, String value) {
                         // A change resets to page 1, so the result goes through the page-1 branch
                         // of showGrowth and replaces the load-more state.
                         switch (value) {
                             case "1":
                                 tt="14";
                                 pageindex=1;
                                 break;
                             case "2":
                                 tt="12";
                                 pageindex=1;
                                 break;
                             default:
                                 break;
                         }
                         queryGrowth();
                     }
                 });

             } catch (Exception e) {
                 Log.e("GGGGG",e.getMessage());
                 e.printStackTrace();
             }
             // Initial load, by class, since tt starts as "14".
             queryGrowth();
         }else {
             //班级与人员切换
             try {
                 seg.setItems(new String[]{"按班级", "按人员"}, new String[]{"1", "2"});
                 seg.setDefaultSelection(0);
                 seg.setOnSelectionChangedListener(new AndroidSegmentedControlView.OnSelectionChangedListener() {
                     @Override
                     public void newSelection(String identifier, String value) {
                         switch (value) {
                             case "1":
                                 t="13";
                                 pageindex=1;
                                 break;
                             case "2":
                                 t="11";
                                 pageindex=1;
                                 break;
                             default:
                                 break;
                         }
                         queryHomeClassAndMember();
                     }
                 });

             } catch (Exception e) {
                 Log.e("GGGGG",e.getMessage());
                 e.printStackTrace();
             }
             queryHomeClassAndMember();
         }
    }

    private void queryGrowth() {
        // Arguments are code, school id, type, page size 20 and page as a string; the size 20
        // matches the threshold in canLoadMore.
        rx.Observable<List> observable = apiService.homegrowth(tt, schserid, type, 20, pageindex + "")
                .subscribeOn(Schedulers.io())
                .map(s -> parseGrowthList(s))
                .observeOn(AndroidSchedulers.mainThread());
        addObservable(observable.subscribe(data -> showGrowth(data),
                throwable -> {
                    logGrowthError(throwable);
                    loadFailed();
                }));
    }

    /**
     * Runs inside map on the io thread and reads tt when the response arrives: "14" fills class
     * fields with type 1, "12" fills student fields with type 2.
     */
    final List parseGrowthList(String s) {
         Log.e("-----pageindex-----",pageindex+"<----");
        List<AllGrowthBean> data = new ArrayList<>();
        // Any JSON error, a missing key included, stops the loop and returns the rows parsed so
        // far; an unparsable array yields an empty list.
        try {
            JSONArray jsonArray = new JSONArray(s);
            for (int i = 0; i < jsonArray.length(); i++) {
                AllGrowthBean growth = new AllGrowthBean();
                JSONObject jb = jsonArray.getJSONObject(i);
               if (tt.equals("14")){
                    growth.setClassname(jb.getString("classname"));
                    growth.setClassid(jb.getString("classid"));
                    growth.setSchserid(jb.getString("schserid"));
                    growth.setClasscon(jb.getString("classcon"));
                    growth.setType(1);

                }else  if (tt.equals("12")){
                    growth.setStuname(jb.getString("stuname"));
                    growth.setStuserid(jb.getString("stuserid"));
                    growth.setStuphoto(jb.getString("stuphoto"));
                    growth.setClasscon(jb.getString("classcon"));
                    growth.setType(2);
                }

                data.add(growth);
            }
        } catch (Exception e) {
            KLog.e(e.getMessage());
        }
        return data;
    }

    /**
     * The first non-empty result creates the adapter and attaches it; later results hand the
     * adapter the rows with their page index.
     */
    final void showGrowth(List data) {
        hideDialog();
        // An empty later page keeps the old rows and ends the pending load-more; an empty first
        // page (another segment) clears them.
        if (data.size() > 0) {
            if (adapter == null){
                KLog.e("adapter====>null");
                adapter = new AllGrowthAdapter(data, this);
                rcv.setAdapter(adapter);
                // For example 20 rows enable load-more, 13 rows disable it.
                rcv.setCanLoadMore(canLoadMore(data.size()));
            }else {
                KLog.e("adapter====>非null");
                adapter.setDatas(pageindex,data);

                // Page 1 resets load-more from scratch; a later page ends the pending load-more
                // and says whether another may follow.
                if (pageindex == 1) {
                    rcv.setCanLoadMore(canLoadMore(data.size()));
                } else {
                    rcv.notifyLoadMoreFinish(canLoadMore(data.size()));
                }
                rcv.getAdapter().notifyDataSetChanged();
            }
        } else if (pageindex > 1) {
            rcv.notifyLoadMoreFinish(false);
        } else if (adapter != null) {
            adapter.setDatas(pageindex, data);
            adapter.notifyDataSetChanged();
        }

    }

    static void logGrowthError(Throwable throwable) {
        KLog.e(throwable.toString()+"ffffffffffffsssssss");
    }

    /**
     * A full page of 20 means more rows may exist; if the last page has exactly 20, the next
     * request returns empty and load-more ends through notifyLoadMoreFinish(false).
     */
    private boolean canLoadMore(int size) {
        return size >= 20;
    }

    @Override
    public void initEvent() {
        rcv.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the query; loadFailed lowers it again if the request
                // fails.
                pageindex++;
                Log.e("----我走了吗？、",pageindex+"有变化吗");
                // The mode is fixed by the growth extra and does not change with the segment.
                if (growth==3){
                    queryGrowth();
                }else {
                    queryHomeClassAndMember();
                }

            }
        });

    }
    private void queryHomeClassAndMember() {
        // Same shape as queryGrowth, plus mid as a string; page size 20 again matches canLoadMore.
        rx.Observable<List> observable = apiService.homeclassthree(t, schserid,mid+"",type, 20, "" + pageindex)
                .subscribeOn(Schedulers.io())
                .map(s -> parseClassAndMemberList(s))
                .observeOn(AndroidSchedulers.mainThread());
        addObservable(observable.subscribe(datas -> showClassAndMember(datas),
                throwable -> {
                    logClassAndMemberError(throwable);
                    loadFailed();
                }));
    }
    /**
     * Same parse rules as parseGrowthList, driven by t: "13" reads class keys with type 1, "11"
     * reads teacher keys with type 2.
     */
    final List parseClassAndMemberList(String s) {
        Log.e("-----pageindex-----",pageindex+"<----");
        Log.e("--- ",s.toString());
        List<AllHomeAndMemberBean> datas = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(s);
            for (int i = 0; i < jsonArray.length(); i++) {
                AllHomeAndMemberBean allbean = new AllHomeAndMemberBean();
                JSONObject jb = jsonArray.getJSONObject(i);
                if (t.equals("13")){
                    allbean.setClassname(jb.getString("classname"));
                    allbean.setClassid(jb.getString("classid"));
                    // optString keeps a missing schserid from aborting the parse. The other keys
                    // use getString and do end it.
                    allbean.setSchserid(jb.optString("schserid"));
                    allbean.setClasscon(jb.getString("classcon"));
                    allbean.setType(1);

                }else  if (t.equals("11")){
                    allbean.setClasscon(jb.getString("classcon"));
                    // The teacher id is stored through setSchserid, the same field class rows use
                    // for schserid.
                    allbean.setSchserid(jb.getString("teaserid"));
                    allbean.setTeaphoto(jb.getString("teaphoto"));
                    allbean.setTeaname(jb.getString("teaname"));
                    allbean.setType(2);
                }

                datas.add(allbean);
            }
        } catch (Exception e) {
            KLog.e(e.getMessage());
        }
        return datas;
    }

    /**
     * Mirrors showGrowth with alladapter, including the same handling of empty first and later
     * pages.
     */
    final void showClassAndMember(List datas) {
        hideDialog();
        if (datas.size() > 0) {
            if (alladapter == null){
                KLog.e("adapter====>null");
                alladapter = new AllHomeAndClassAdapter(datas, this);
                rcv.setAdapter(alladapter);
                rcv.setCanLoadMore(canLoadMore(datas.size()));
            }else {
                KLog.e("adapter====>非null");
                alladapter.setDatas(pageindex,datas);

                if (pageindex == 1) {
                    rcv.setCanLoadMore(canLoadMore(datas.size()));
                } else {
                    rcv.notifyLoadMoreFinish(canLoadMore(datas.size()));
                }
                rcv.getAdapter().notifyDataSetChanged();
            }

        } else if (pageindex > 1) {
            rcv.notifyLoadMoreFinish(false);
        } else if (alladapter != null) {
            alladapter.setDatas(pageindex, datas);
            alladapter.notifyDataSetChanged();
        }

    }

    static void logClassAndMemberError(Throwable throwable) {
        KLog.e(throwable.toString()+"DDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDddddddd");
    }

    /**
     * A failed later page is asked again on the next load-more.
     */
    private void loadFailed() {
        hideDialog();
        // Example: page 3 fails, pageindex goes back to 2 and load-more stays on, so the next
        // onLoadMore requests page 3 again; a failed page 1 only hides the dialog.
        if (pageindex > 1) {
            pageindex--;
            rcv.notifyLoadMoreFinish(true);
        }
    }
}
