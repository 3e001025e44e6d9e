/*
 * Lists office-publishing counts per item, either for today or for all time, and opens
 * OfficeStaticeDetailActivity for a tapped row. initView prepares the list, fires the first query
 * with types "1", then fills a two-segment control whose selection rewrites types and the summary
 * label and queries again. Each query runs on the IO scheduler, parses the result into mData, and
 * on the main thread swaps in a new adapter with this activity as its click listener. onItemClick
 * reads the tapped row from mData, so mData and the shown rows need to come from the same
 * response.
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
import com.elterel.txsupermanager.adapter.OffiiceStatisticRcvAdapter;
import com.elterel.txsupermanager.bean.OfficeStaticBean;
import com.elterel.txsupermanager.customerview.AndroidSegmentedControlView;
import com.elterel.txsupermanager.utils.DefaultSubscriber;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;
import com.elterel.txsupermanager.utils.ResultUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OfficeStatisticActivity extends BaseActivity implements RecyclerItemClickManager.OnItemClickListener {
    @Bind(R.id.officestatistic)
    RecyclerView mrcv;
    @Bind(R.id.tv_office)
    TextView tv_office;

    //分段选择控件
    @Bind(R.id.seg)
    AndroidSegmentedControlView seg;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Rewritten by every query on the IO thread, before that query's onNext sets the matching
     * adapter on the main thread.
     */
    List<OfficeStaticBean> mData;
    private OffiiceStatisticRcvAdapter adapter;
    /**
     * "1" selects today's counts and "2" all counts; it is sent both to the list query and, as the
     * "types" extra, to the detail screen.
     */
    private String types="1";
    /**
     * Starts at 0, so a first click on a row that no case handles shows the toast instead of
     * opening the detail screen.
     */
    int publishCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_office_statistic);
        ButterKnife.bind(this);

        initView();
        initEvent();
    }

    /**
     *  初始化View
     */
    @Override
    public void initView() {

        tv_title.setText("办公发布");

        initBackActivity(toolbar);
        // The layout manager is attached before the first query, so any adapter set in onNext can
        // lay out rows.
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mrcv.setLayoutManager(layoutManager);
        // The initial load uses the default types "1", matching segment 0 being selected below.
        queryOffice();
        try {
            // Labels and values are paired by index: the today label carries value "1" and the all
            // label carries value "2"; newSelection switches on that value.
            seg.setItems(new String[]{getString(R.string.daily_today), getString(R.string.daily_all)}, new String[]{"1","2"});
            seg.setDefaultSelection(0);

            // The listener is registered after setDefaultSelection, so the default selection
            // cannot start a second query; the first load comes from queryOffice above.
            seg.setOnSelectionChangedListener(new AndroidSegmentedControlView.OnSelectionChangedListener()

            {
                @Override
                public void newSelection(String identifier, String value) {
                    // Any value other than "1" or "2" leaves types and the label as they are, but
                    // still queries again.
                    switch (value) {
                        case "1":
                            tv_office.setText("今日办公发布数汇总");
                            types="1";
                            break;
                        case "2":
                            tv_office.setText("所有办公发布数汇总");
                            types="2";
                            break;
                    }
                    // Every selection change reloads the list, even if the same segment is chosen
                    // again.
                    queryOffice();
                }
            });
        } catch (Exception e) {
            // A failure while setting up the control is only logged; the list has already been
            // requested above, so it still loads.
            Log.e("GGGGG", e.getMessage());
            e.printStackTrace();
        }
    }

    private void queryOffice() {
        // The "8" argument and the current types go to homeclass; switching segments changes only
        // types.
        addObservable(apiService.homeclass("8",types).subscribeOn(Schedulers.io())
                .map(s -> ResultUtils.getResult(s))
                .map(s -> {
                    mData=gson.fromJson(s,new TypeToken<List<OfficeStaticBean>>(){}.getType());
                    Log.e("家校---》",s);
                    return mData;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<List<OfficeStaticBean>>(this){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("错误---》",e.toString());
                    }

                    @Override
                    public void onNext(List<OfficeStaticBean> cl) {
                        super.onNext(cl);
                        // An empty result ("[]" arrives as null) clears the rows, so none is left to
                        // index the new mData.
                        if(cl!=null&&cl.size()>0){
                            // A fresh adapter is built for each response, and the listener is set
                            // before the adapter is attached, so every shown row reports clicks
                            // here.
                            adapter= new OffiiceStatisticRcvAdapter(cl);
                            adapter.setListener(OfficeStatisticActivity.this);

                            mrcv.setAdapter(adapter);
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

    @Override
    public void initEvent() {

    }

    /**
     * Rows 0–7 send the row's bgid as "position", while rows 8–10 send the row index itself. Any
     * other position adds no extras and leaves publishCount unchanged.
     */
    @Override
    public void onItemClick(View view, int position) {
        // The Intent is built on every click, but it is started only if the count check below
        // passes.
        Intent intent=new Intent(this,OfficeStaticeDetailActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("types",types);
        // Each case calls mData.get(position), so mData needs at least position+1 rows. For
        // example, tapping row 3 with bsnum 4, name N and bgid 12 stores itmename N and position
        // 12, and starts the detail screen because publishCount is 4.
        switch (position){
            case 0:
                publishCount=mData.get(position).getBsnum();
                bundle.putString("itmename",mData.get(position).getName());
                bundle.putInt("position",mData.get(position).getBgid());
                intent.putExtras(bundle);
                break;
            case 1:
                publishCount=mData.get(position).getBsnum();
                bundle.putString("itmename",mData.get(position).getName());
                bundle.putInt("position",mData.get(position).getBgid());
                intent.putExtras(bundle);
                break;
            case 2:
                publishCount=mData.get(position).getBsnum();
                bundle.putString("itmename",mData.get(position).getName());
                bundle.putInt("position",mData.get(position).getBgid());
                intent.putExtras(bundle);
                break;
            case 3:
                publishCount=mData.get(position).getBsnum();
                bundle.putString("itmename",mData.get(position).getName());
                bundle.putInt("position",mData.get(position).getBgid());
                intent.putExtras(bundle);
                break;
            case 4:
                publishCount=mData.get(position).getBsnum();
                bundle.putString("itmename",mData.get(position).getName());
                bundle.putInt("position",mData.get(position).getBgid());
                intent.putExtras(bundle);
                break;
            case 5:
                publishCount=mData.get(position).getBsnum();
                bundle.putString("itmename",mData.get(position).getName());
                bundle.putInt("position",mData.get(position).getBgid());
                intent.putExtras(bundle);
                break;
            case 6:
                publishCount=mData.get(position).getBsnum();
                bundle.putString("itmename",mData.get(position).getName());
                bundle.putInt("position",mData.get(position).getBgid());
                intent.putExtras(bundle);
                break;
            case 7:
                publishCount=mData.get(position).getBsnum();
                bundle.putString("itmename",mData.get(position).getName());
                bundle.putInt("position",mData.get(position).getBgid());
                intent.putExtras(bundle);
                break;
            case 8:
                publishCount=mData.get(position).getBsnum();
                bundle.putString("itmename",mData.get(position).getName());
                // From row 8 on, the row index itself is sent as "position" in place of the row's
                // bgid.
                bundle.putInt("position",position);
                intent.putExtras(bundle);
                break;
            case 9:
                publishCount=mData.get(position).getBsnum();
                bundle.putString("itmename",mData.get(position).getName());
                bundle.putInt("position",position);
                intent.putExtras(bundle);
                break;
            case 10:
                publishCount=mData.get(position).getBsnum();
                bundle.putString("itmename",mData.get(position).getName());
                bundle.putInt("position",position);
                intent.putExtras(bundle);
                break;
            // No extras are added here, and publishCount keeps the count from the previous click.
            default:
                break;
        }
        // A zero count shows the "not yet published" toast in place of opening the detail screen,
        // so rows with nothing published never launch it.
        if (publishCount==0){
            Toast.makeText(this,"尚未发布",Toast.LENGTH_SHORT).show();
        }else{
            startActivity(intent);
        }

    }
}
