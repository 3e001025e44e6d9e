/*
 * Lists the students of one class, chosen by the "classID" intent extra, and opens
 * ShareOtherFollowActivity for a tapped student. onCreate binds the views and sets up an empty
 * list. It then sends a request built from the school id in preferences and the class id. The JSON
 * answer becomes StudentBean objects given to the adapter. A click reads the student back from the
 * adapter's data by position.
 */
package com.elterel.txsupermanager.activity.module.follow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.BaseActivity;
import com.elterel.txsupermanager.adapter.StudentAdapter;
import com.elterel.txsupermanager.bean.StudentBean;
import com.elterel.txsupermanager.utils.ParameterUtil;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;
import com.elterel.txsupermanager.utils.RequestBodyUtil;
import com.elterel.txsupermanager.utils.ResultUtils;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FocusDetailActivity extends BaseActivity implements RecyclerItemClickManager.OnItemClickListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rcy)
    RecyclerView rcy;
    private StudentAdapter adapter;
    private String classID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_detail);
        // Views must be bound before initView touches them, and initView must run before
        // initEvent, which uses the adapter initView creates.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        initBackActivity(toolbar);
        tvTitle.setText(getString(R.string.foucs_detail));
        // The starting intent must carry extras holding "classID", as ParentFollowActivity's item
        // click supplies; with no extras getExtras returns null and this line throws.
        classID = getIntent().getExtras().getString("classID");
        adapter = new StudentAdapter(new ArrayList<StudentBean>());
        rcy.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rcy.setAdapter(adapter);
        // The request and ResultUtils.getResult run on an IO thread. Parsing and the adapter
        // refresh run on the main thread because they touch views. A failure is only logged and
        // leaves the list empty.
        compositeSubscriptions.add(apiService.requestByNoAdminName("webappapi.ashx", RequestBodyUtil.getStringBody(
                ParameterUtil.getStudentFocusStr(sharedPreferences.getString("schid", ""), classID))).subscribeOn(Schedulers.io()).map(s -> ResultUtils.getResult(s)).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            List<StudentBean> datas = gson.fromJson(s, new TypeToken<List<StudentBean>>() {
            }.getType());
            adapter.refreshData(datas);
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
        StudentBean data = adapter.getDatas().get(position);
        Intent intent = new Intent(this, ShareOtherFollowActivity.class);
        Bundle b = new Bundle();
        // The id can arrive with a ".0" suffix, e.g. "1024.0" becomes "1024"; replace removes
        // every occurrence of ".0", not only a trailing one.
        b.putString("stuID", data.getStuSerID().replace(".0", ""));
        b.putString("stuName", data.getStuName());
        b.putString("invitecode", data.getInvitecode());
        intent.putExtras(b);
        startActivity(intent);
    }
}
