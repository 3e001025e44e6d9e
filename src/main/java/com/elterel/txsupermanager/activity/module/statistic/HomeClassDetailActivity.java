/*
 * Shows the ranking rows for one item chosen on the summary screen and opens ThreeActicity for a
 * tapped row. onCreate copies the launching extras into bundle, mid and growth. initEvent then
 * picks tp from "types" and starts queryranking, whose parsed result fills mdata and a new
 * adapter. onItemClick reads mdata by position and bundle's title to build the next screen's
 * extras.
 */
package com.elterel.txsupermanager.activity.module.statistic;

import android.content.Intent;
import android.os.Bundle;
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
import com.elterel.txsupermanager.adapter.HomeClassDetailRcvAdapter;
import com.elterel.txsupermanager.adapter.HomeRcvAdapter;
import com.elterel.txsupermanager.bean.HomeClassDetailBean;
import com.elterel.txsupermanager.utils.DefaultSubscriber;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;
import com.elterel.txsupermanager.utils.ResultUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeClassDetailActivity extends BaseActivity implements RecyclerItemClickManager.OnItemClickListener {

    HomeRcvAdapter adapter;

    HomeClassDetailRcvAdapter myadapter;

    List<HomeClassDetailBean> mdata;

    @Bind(R.id.classhomedetailmrv)
    RecyclerView mrv;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Replaced in onCreate by the launching intent's extras. "types" must be present; itmename,
     * position and growth default to null or 0.
     */
    Bundle bundle = new Bundle();
    /**
     * Copy of the "position" extra. For summary rows 0 to 7 it is the row's getMid, and for rows 8
     * to 10 it is the list index; it is forwarded to the next screen as "mid".
     */
    int mid;
    /**
     * Period code copied from "types". It stays null when that extra is neither "1" nor "2".
     */
    private String tp;
    private String t;
    /**
     * Growth code from the summary screen: 4 blocks row taps, 3 is forwarded as 3, and any other
     * value is forwarded as 2. The adapter also receives it.
     */
    int growth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_class_detail);
        ButterKnife.bind(this);
        bundle = this.getIntent().getExtras();
        tv_title.setText(bundle.getString("itmename"));
        // mid and growth are read once here. bundle itself is kept because queryranking and
        // onItemClick read it again.
        mid = bundle.getInt("position");
        growth = bundle.getInt("growth");
        initView();
        initEvent();
        // The layout manager is attached after initEvent starts the request. This still works
        // because onNext is delivered on the main thread and cannot run before onCreate returns.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mrv.setLayoutManager(layoutManager);
    }

    @Override
    public void initView() {
        initBackActivity(toolbar);
    }

    @Override
    public void initEvent() {
        // Only "1" and "2" start a query; any other value leaves the list empty.
        switch (bundle.getString("types")) {
            case "1":
                tp = "1";
                queryranking();
                break;
            case "2":
                tp = "2";
                queryranking();
                break;
        }
    }

    private void queryranking() {

        // The request reads "position" from bundle again, which equals mid, and uses tp as the
        // period.
        Observable<List<HomeClassDetailBean>> ob = apiService.homeclassrank("9", bundle.getInt("position"), tp)
                .subscribeOn(Schedulers.io())
                .map(ResultUtils::getResult)
                .map(s -> {
                    mdata = gson.fromJson(s, new TypeToken<List<HomeClassDetailBean>>() {
                    }.getType());

                    return mdata;
                })
                .observeOn(AndroidSchedulers.mainThread());
                addObservable(ob.subscribe(new DefaultSubscriber<List<HomeClassDetailBean>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("错误---》", e.toString());
                    }

                    @Override
                    public void onNext(List<HomeClassDetailBean> cl) {
                        super.onNext(cl);
                        // An empty result keeps whatever adapter is already set, so a first empty
                        // response leaves the list blank.
                        if (cl.size() > 0) {
                            myadapter = new HomeClassDetailRcvAdapter(cl, HomeClassDetailActivity.this, growth);
                            myadapter.setListener(HomeClassDetailActivity.this);
                            mrv.setAdapter(myadapter);
                        }
                    }

                    @Override
                    public void stopRefresh() {

                    }
                }));
    }


    @Override
    public void onItemClick(View view, int position) {
        // growth decides the outcome. 4 shows a toast and opens nothing, 3 sends growth 3, and any
        // other value sends 2. For example, growth 0 from summary rows 8 to 10 sends 2.
        Intent intent = new Intent(this, ThreeActicity.class);
        Bundle bund = new Bundle();
        bund.putInt("growth",2);
        if (growth == 3) {
            bund.putInt("growth", 3);
        }
        if (growth == 4) {
            Toast.makeText(HomeClassDetailActivity.this, "没有详情。。", Toast.LENGTH_SHORT).show();
        } else {
            // This key ends in a space. The same getSchserid value is also stored under "schid".
            bund.putString("schserid ", mdata.get(position).getSchserid());
            bund.putString("tp", tp);
            bund.putInt("mid", mid);
            bund.putString("schid", mdata.get(position).getSchserid());
            bund.putString("title", bundle.getString("itmename"));//这个是标题
            intent.putExtras(bund);
            startActivity(intent);
        }
    }
}
