/*
 * Shows the school's parent-follow summary, a total count in the header plus a list of classes;
 * tapping a class opens FocusDetailActivity for it. initView requests data with the school id from
 * preferences. From the first element of the answer's "post" array it reads the "FamFocusCon"
 * count and the "ClassList" array. onItemClick passes the tapped class's id on as the "classID"
 * extra.
 */
package com.elterel.txsupermanager.activity.module.follow;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.BaseActivity;
import com.elterel.txsupermanager.adapter.ParentFollowAdapter;
import com.elterel.txsupermanager.bean.ClassBean;
import com.elterel.txsupermanager.utils.ParameterUtil;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;
import com.elterel.txsupermanager.utils.RequestBodyUtil;
import com.elterel.txsupermanager.utils.ResultUtils;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ParentFollowActivity extends BaseActivity implements RecyclerItemClickManager.OnItemClickListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.rcv)
    RecyclerView rcv;
    private ParentFollowAdapter adapter;
    @Bind(R.id.collapsing)
    CollapsingToolbarLayout collapsing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_follow);
        // Binding must come before initView uses the views, and initView before initEvent, which
        // needs the adapter created in initView.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        initBackActivity(toolbar);
        collapsing.setTitle(getString(R.string.parent_follow));
        collapsing.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
        // With a transparent expanded title, the title shows only once the bar collapses, and then
        // in white.
        collapsing.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
        adapter = new ParentFollowAdapter(new ArrayList<ClassBean>());
        rcv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rcv.setAdapter(adapter);
        // The request and ResultUtils.getResult run on an IO thread; parsing and view updates run
        // on the main thread. A request failure is only logged, leaving the empty list and the
        // count unset.
        compositeSubscriptions.add(apiService.requestByName("adminwebapppi.ashx", RequestBodyUtil.getStringBody(
                ParameterUtil.getParentFollowStr(sharedPreferences.getString("schid", "")))).subscribeOn(Schedulers.io()).map(s -> ResultUtils.getResult(s)).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            try {
                JSONObject jsonObject = new JSONObject(s);
                // An empty or absent "post" array, or a missing key, throws JSONException, caught
                // below. The list and count then stay unchanged, unless the failure comes after
                // refreshData, in which case only the count is left.
                JSONObject first = jsonObject.getJSONArray("post").getJSONObject(0);
                String parentCount = first.getString("FamFocusCon");
                List<ClassBean> data = gson.fromJson(first.getJSONArray("ClassList").toString(), new TypeToken<List<ClassBean>>() {
                }.getType());
                adapter.refreshData(data);
                tvCount.setText(parentCount);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }, throwable -> {
            KLog.e(throwable.toString());
        }));
    }

    @Override
    public void initEvent() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, FocusDetailActivity.class);
        Bundle b = new Bundle();
        // The "classID" key matches what FocusDetailActivity reads from its extras.
        b.putString("classID", adapter.getDatas().get(position).getClassid());
        intent.putExtras(b);
        startActivity(intent);
    }
}
