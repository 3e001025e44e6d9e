/*
 * Shows a ranked detail list for one office-statistic item chosen on the previous screen. onCreate
 * inflates the layout and binds views. initView then copies the launching Intent's extras into the
 * bundle field, and initEvent reads "types" from it to set tp and start the request. The request
 * runs on the IO scheduler, unwraps the response with ResultUtils, parses JSON into mdata, and on
 * the main thread sets a new adapter when the list is non-empty. Because observeOn posts onNext to
 * the main thread, onNext runs only after onCreate returns, so the layout manager set at the end
 * of onCreate is already in place.
 */
package com.elterel.txsupermanager.activity.module.statistic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.BaseActivity;
import com.elterel.txsupermanager.adapter.OfficeStaticeDetailRcvAdapter;
import com.elterel.txsupermanager.bean.OfficeStaticeDetailBean;
import com.elterel.txsupermanager.utils.DefaultSubscriber;
import com.elterel.txsupermanager.utils.ResultUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OfficeStaticeDetailActivity extends BaseActivity {
    @Bind(R.id.classhomedetailmrv)
    RecyclerView mrv;

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * initView replaces this with the Intent's extras, so the starting Intent must carry them; the
     * empty Bundle created here is never read.
     */
    Bundle bundle=new Bundle();

    List<OfficeStaticeDetailBean> mdata;
    OfficeStaticeDetailRcvAdapter myadapter;
    /**
     * Server-side type sent with the ranking query, copied from the "types" extra.
     */
    private String tp;
    private String t;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_statice_detail);
        //注解绑定
        ButterKnife.bind(this);

        // initView must run before initEvent, because initEvent reads the bundle that initView
        // fills.
        initView();
        initEvent();

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mrv.setLayoutManager(layoutManager);
    }

    @Override
    public void initView() {
        bundle =getIntent().getExtras();
        tv_title.setText(bundle.getString("itmename"));
        initBackActivity(toolbar);

    }

    @Override
    public void initEvent() {
        // OfficeStatisticActivity always puts "1" or "2" here; any other value sends no request,
        // and the list stays empty.
        switch (bundle.getString("types")){
            case "1" :
                tp="1";
               queryranking();
                break;
            case "2" :
                tp="2";
                queryranking();
                break;
            default:
                break;
        }
    }

    private void queryranking() {
        // position is the int the list screen stored: a row's bgid for rows 0–7, or the row index
        // for rows 8–10.
        addObservable(apiService.homeclassrank("10",bundle.getInt("position"),tp).subscribeOn(Schedulers.io())
                .map(s ->ResultUtils.getResult(s))
                .map(s -> {
                    // mdata is assigned on the IO thread, before the result is delivered to the
                    // main thread.
                    mdata=gson.fromJson(s,new TypeToken<List<OfficeStaticeDetailBean>>(){}.getType());
                    Log.e("家校---》",s);
                    return mdata;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<OfficeStaticeDetailBean>>(this){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("错误---》",e.toString());
                    }

                    @Override
                    public void onNext(List<OfficeStaticeDetailBean> cl) {
                        super.onNext(cl);
                        // An empty list sets no adapter, so the RecyclerView stays blank.
                        if(cl.size()>0){
                            myadapter= new OfficeStaticeDetailRcvAdapter(cl,OfficeStaticeDetailActivity.this);
                            mrv.setAdapter(myadapter);
                        }
                    }

                    @Override
                    public void stopRefresh() {

                    }
                }));
    }


}
