/*
 * Shows a vertical list of WebReleaseBean rows fetched from the API, with a two-segment control
 * whose identifiers "1" and "2" pick the second request argument. onCreate sets the layout and
 * binds the views, then initView loads once with types "1" and registers a listener that stores
 * the newly selected value in types and loads again. queryweb runs the request and JSON parsing on
 * an io thread, then switches to the main thread, where a fresh adapter replaces the old one, or
 * the adapter is removed when the list is null or empty.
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
import com.elterel.txsupermanager.adapter.WebReleaseAdapter;
import com.elterel.txsupermanager.bean.WebReleaseBean;
import com.elterel.txsupermanager.customerview.AndroidSegmentedControlView;
import com.elterel.txsupermanager.utils.DefaultSubscriber;
import com.elterel.txsupermanager.utils.ResultUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebReleaseActivitty extends BaseActivity {
    /**
     * Second argument of every webreleasle request; it starts at "1" to match segment 0, the
     * default selection, and only the listener changes it.
     */
    String types="1";
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.seg)
    AndroidSegmentedControlView seg;
    @Bind(R.id.webreleasercv)
    RecyclerView mrcv;
    WebReleaseAdapter myadapter;
    List<WebReleaseBean> mData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_release_activitty);
        // Must run before initView, which reads every bound field.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        tv_title.setText("网站发布");
        initBackActivity(toolbar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mrcv.setLayoutManager(layoutManager);
        // The first load is sent before the segment listener exists, so it always uses the initial
        // types value "1".
        queryweb();
        try {
            seg.setItems(new String[]{getString(R.string.daily_today),getString(R.string.daily_all)}, new String[]{"1","2"});
            // The listener is registered only after this call, so selecting the default cannot
            // trigger a second query through it.
            seg.setDefaultSelection(0);
            seg.setOnSelectionChangedListener(new AndroidSegmentedControlView.OnSelectionChangedListener() {
                @Override
                public void newSelection(String identifier, String value) {
                    // A value other than "1" or "2" leaves types unchanged, but the list is still
                    // reloaded below.
                    switch (value){
                        case "1":
                            types="1";
                            break;
                        case "2":
                            types="2";
                            break;
                    }
                    queryweb();
                }
            });
        }catch (Exception e){
            // Any failure while setting up the segments is only printed; the query already sent
            // above still runs.
            e.printStackTrace();
        }
    }

    @Override
    public void initEvent() {

    }
    private void queryweb(){
        // The first argument is fixed at "1" and only types varies. The getResult text is fed to
        // gson, and observeOn moves onNext and onError to the main thread so they can touch the
        // RecyclerView.
        addObservable(apiService.webreleasle("1",types)
                .subscribeOn(Schedulers.io())
                .map(o->ResultUtils.getResult(o))
                .map(o->{
                    // The anonymous TypeToken subclass keeps the generic element type, so gson
                    // builds WebReleaseBean objects. mData is assigned here on the io thread, not
                    // the main thread.
                    mData = gson.fromJson(o, new TypeToken<List<WebReleaseBean>>() {}.getType());
                    Log.e("网站发布---》",o);
                    return mData;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<WebReleaseBean>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("错误---》",e.toString());
                    }

                    @Override
                    public void onNext(List<WebReleaseBean> cl) {
                        super.onNext(cl);
                         // An empty result ("[]" arrives as null) clears the rows of the previous
                         // query.
                         if(cl!=null&&cl.size()>0){
                         // Each result gets a new adapter instead of refilling the old one, so no
                         // notify call is needed.
                         myadapter=new WebReleaseAdapter(cl);
                         mrcv.setAdapter(myadapter);
                         }else{
                         mrcv.setAdapter(null);
                         }
                    }

                    @Override
                    public void stopRefresh() {

                    }
                })
        );
    }

}
