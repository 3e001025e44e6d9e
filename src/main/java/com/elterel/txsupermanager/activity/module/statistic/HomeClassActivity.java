/*
 * Shows a summary list of items fetched through apiService.homeclass, for one of two periods
 * picked on a segmented control, and opens HomeClassDetailActivity for a tapped row. onCreate
 * binds the views and calls initView. initView sets up the list, fires the first query, then wires
 * the control so that each selection sets types and queries again. queryHomeClass parses the
 * response on the io thread into mData, then on the main thread installs a new adapter whose
 * clicks come back to onItemClick. onItemClick indexes mData by the clicked position and forwards
 * types, so the detail screen queries the same period.
 */
package com.elterel.txsupermanager.activity.module.statistic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.BaseActivity;
import com.elterel.txsupermanager.adapter.HomeClassRcvAdapter;
import com.elterel.txsupermanager.bean.ClassHomeBean;
import com.elterel.txsupermanager.customerview.AndroidSegmentedControlView;
import com.elterel.txsupermanager.utils.DefaultSubscriber;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;
import com.elterel.txsupermanager.utils.ResultUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 家校发布汇总
 */
public class HomeClassActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerItemClickManager.OnItemClickListener {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.seg)
    AndroidSegmentedControlView seg;

    @Bind(R.id.tv_home)
    TextView tv_home;

    @Bind(R.id.homeclassrcv)
    RecyclerView mrcv;

    /**
     * Replaced by a new adapter on every non-empty result. An empty result detaches the list's
     * adapter, so no rows stay on screen.
     */
    public HomeClassRcvAdapter myadapter;

    /**
     * Assigned on the io thread by the parsing step and read on the main thread by onItemClick. It
     * is the same list object that onNext receives and builds the adapter from.
     */
    List<ClassHomeBean> mData;

    /**
     * Period code sent to homeclass and forwarded as the "types" extra: "1" for the first segment
     * and "2" for the second. It starts at "1" to match the default selection.
     */
    private String types="1";

    /**
     * Set from the clicked row's getAdnum before deciding whether to open the detail screen. A
     * position with no case in onItemClick leaves the value from the previous click.
     */
    int publishCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_class);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initView uses the bound fields and starts the
        // first request.
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        tv_title.setText("家校发布");
        initBackActivity(toolbar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mrcv.setLayoutManager(layoutManager);
        //发送网络请求
        queryHomeClass();
        // The first query is already running before the control is set up. A failure inside this
        // try is only logged, and that first list still loads.
        try {
            // Labels and values pair by index: the first label carries value "1" and the second
            // carries "2", the strings the listener switches on.
            seg.setItems(new String[]{getString(R.string.daily_today), getString(R.string.daily_all)}, new String[]{"1","2"});
            seg.setDefaultSelection(0);
            seg.setOnSelectionChangedListener(new AndroidSegmentedControlView.OnSelectionChangedListener() {
                @Override
                public void newSelection(String identifier, String value) {
                    // Only value is compared. Any other value leaves types and the heading
                    // unchanged but still re-queries.
                    switch (value){
                        case "1":
                            tv_home.setText("今日家校发布汇总");
                            types="1";
                            break;
                        case "2":
                            types="2";
                            tv_home.setText("所有家校发布汇总");
                            break;
                    }
                    queryHomeClass();
                }
            });
        } catch (Exception e) {
            Log.e("GGGGG", e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Each call adds a new subscription through addObservable. The request and the JSON parsing
     * run on Schedulers.io(), and onNext and onError run on the main thread.
     */
    public void queryHomeClass() {
        // types is read when this call is built, so a segment change made during a request does
        // not alter that request.
        Observable<List<ClassHomeBean>> ob = apiService.homeclass("7",types)
                .subscribeOn(Schedulers.io())
                .map(ResultUtils::getResult)
                .map(s -> {
                    // The TypeToken keeps the element type, so Gson builds ClassHomeBean objects.
                    mData = gson.fromJson(s, new TypeToken<List<ClassHomeBean>>() {
                    }.getType());
                    Log.e("家校---》", s);
                    return mData;
                })
                .observeOn(AndroidSchedulers.mainThread());
                addObservable(ob.subscribe(new DefaultSubscriber<List<ClassHomeBean>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so that DefaultSubscriber's own handling still
                        // happens; the log only adds the exception text.
                        super.onError(e);
                        Log.e("错误---》",e.toString());
                    }

                    @Override
                    public void onNext(List<ClassHomeBean> cl) {
                        super.onNext(cl);
                        // An empty list ("[]" arrives as null) clears the rows, so none is left to
                        // index the new mData.
                        if (cl != null && cl.size() > 0) {
                            // A new adapter is built per result instead of updating the old one.
                            // Registering the activity as listener routes taps to onItemClick with
                            // the row position.
                            myadapter = new HomeClassRcvAdapter(HomeClassActivity.this, cl);
                            myadapter.setListener(HomeClassActivity.this);
                            mrcv.setAdapter(myadapter);
                        } else {
                            mrcv.setAdapter(null);
                        }
                    }
                    @Override
                    public void stopRefresh() {

                    }
                }));
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemClick(View view, int position) {

        Intent intent=new Intent(HomeClassActivity.this,HomeClassDetailActivity.class);

        Bundle bundle=new Bundle();
        // types is forwarded unchanged. The detail screen queries only when it is "1" or "2".
        bundle.putString("types",types);

        // Positions 0 to 7 send the row's getMid as "position" plus a growth code: 4 for row 0, 3
        // for row 3 and 2 for the rest. For example, a tap on row 3 sends growth 3, that row's
        // name and its mid. Positions 8 to 10 send no growth, so the detail screen reads 0.
        switch(position){
            case 0:
                //唯一控制条件
                publishCount=mData.get(position).getAdnum();

                // On the detail screen, growth 4 makes row taps show a toast instead of opening
                // ThreeActicity.
                bundle.putInt("growth",4);
                bundle.putString("itmename",mData.get(position).getName());
                bundle.putInt("position",mData.get(position).getMid());
                intent.putExtras(bundle);
                break;
            case 1:
                bundle.putInt("growth",2);
                publishCount=mData.get(position).getAdnum();
                bundle.putString("itmename",mData.get(position).getName());
                bundle.putInt("position",mData.get(position).getMid());
                intent.putExtras(bundle);
                break;
            case 2:
                bundle.putInt("growth",2);
                publishCount=mData.get(position).getAdnum();
                bundle.putString("itmename",mData.get(position).getName());
                bundle.putInt("position",mData.get(position).getMid());
                intent.putExtras(bundle);
                break;
            case 3:
                publishCount=mData.get(position).getAdnum();
                // The detail screen passes growth 3 on to its next screen; every growth other than
                // 3 or 4 becomes 2 there.
                bundle.putInt("growth",3);
                bundle.putString("itmename",mData.get(position).getName());
                bundle.putInt("position",mData.get(position).getMid());
                intent.putExtras(bundle);
                break;
            case 4:
                bundle.putInt("growth",2);
                publishCount=mData.get(position).getAdnum();
                bundle.putString("itmename",mData.get(position).getName());
                bundle.putInt("position",mData.get(position).getMid());
                intent.putExtras(bundle);
                break;
            case 5:
                bundle.putInt("growth",2);
                publishCount=mData.get(position).getAdnum();
                bundle.putString("itmename",mData.get(position).getName());
                bundle.putInt("position",mData.get(position).getMid());
                intent.putExtras(bundle);
                break;
            case 6:
                bundle.putInt("growth",2);
                publishCount=mData.get(position).getAdnum();
                bundle.putString("itmename",mData.get(position).getName());
                bundle.putInt("position",mData.get(position).getMid());
                intent.putExtras(bundle);
                break;
            case 7:
                bundle.putInt("growth",2);
                publishCount=mData.get(position).getAdnum();
                bundle.putString("itmename",mData.get(position).getName());
                bundle.putInt("position",mData.get(position).getMid());
                intent.putExtras(bundle);
                break;
            case 8:
                publishCount=mData.get(position).getAdnum();
                bundle.putString("itmename",mData.get(position).getName());
                // Here "position" carries the list index instead of getMid, so the detail request
                // for rows 8, 9 and 10 sends 8, 9 or 10.
                bundle.putInt("position",position);
                intent.putExtras(bundle);
                break;
            case 9:
                publishCount=mData.get(position).getAdnum();
                bundle.putString("itmename",mData.get(position).getName());
                bundle.putInt("position",position);
                intent.putExtras(bundle);
                break;
            case 10:
                publishCount=mData.get(position).getAdnum();
                bundle.putString("itmename",mData.get(position).getName());
                bundle.putInt("position",position);
                intent.putExtras(bundle);
                break;
        }
        //发布数目为零时只提示尚未发布
        if(publishCount==0){
            //弹出
            Toast.makeText(HomeClassActivity.this,"尚未发布",Toast.LENGTH_SHORT).show();
        }else {
            startActivity(intent);
        }
    }
}
