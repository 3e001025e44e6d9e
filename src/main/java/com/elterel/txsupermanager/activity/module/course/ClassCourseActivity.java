/*
 * Shows the school's class timetables as a list and opens one in a detail screen when tapped.
 * initView sends a request with the stored school id and turns the response into ClassCourseBean
 * objects off the main thread. It then installs a fresh adapter on the main thread; errors are
 * only logged. Taps arrive through onItemClick because the activity registers itself as the
 * adapter's listener.
 */
package com.elterel.txsupermanager.activity.module.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.BaseActivity;
import com.elterel.txsupermanager.bean.ClassCourseBean;
import com.elterel.txsupermanager.utils.ParameterUtil;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;
import com.elterel.txsupermanager.utils.RequestBodyUtil;
import com.elterel.txsupermanager.utils.ResultUtils;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassCourseActivity extends BaseActivity implements RecyclerItemClickManager.OnItemClickListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rcy)
    RecyclerView rcy;

    private ClassCourseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_cuouse);
        ButterKnife.bind(this);

        initView();
        initEvent();
    }

    @Override
    public void initView() {
        initBackActivity(toolbar);
        tvTitle.setText(getString(R.string.class_course));

        rcy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The subscription is added to compositeSubscriptions from the base activity. The network
        // call, result extraction and JSON parsing run on the io scheduler, and only showCourses
        // runs on the main thread.
        compositeSubscriptions.add(apiService.requestByName("adminwebapppi.ashx",
                RequestBodyUtil.getStringBody(ParameterUtil.getClassCourseStr(sharedPreferences.getString("schid", ""))))
                .subscribeOn(Schedulers.io())
                .map(ResultUtils::getResult)
                .map(this::parseCourses)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCourses,
                        ClassCourseActivity::logError));
    }

    /**
     * Gson needs the TypeToken to keep the element type; without it the list would hold untyped
     * maps.
     */
    final List parseCourses(String s) {
        List<ClassCourseBean> datas = gson.fromJson(s, new TypeToken<List<ClassCourseBean>>() {
        }.getType());
        return datas;
    }

    /**
     * Each call builds a new adapter, and onItemClick reads rows from whichever adapter was set
     * last.
     */
    final void showCourses(List datas) {
        adapter = new ClassCourseAdapter(datas);
        adapter.setOnItemClickListener(this);
        rcy.setAdapter(adapter);
    }

    /**
     * A failure in any stage ends the stream here, leaving the list without an adapter.
     */
    static void logError(Throwable throwable) {
        KLog.e(throwable.toString());
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // Rows without an image address are ignored. The other values travel as extras under the
        // keys ClassCourseContentActivity reads.
        ClassCourseBean data = adapter.getDatas().get(position);
        if (TextUtils.isEmpty(data.getImageurl())) {
            return;
        }
        Intent intent = new Intent(this, ClassCourseContentActivity.class);
        Bundle b = new Bundle();
        b.putString("imageurl", data.getImageurl());
        b.putString("classname", data.getClassname());
        b.putString("teaname", data.getTeaname());
        b.putString("datatime", data.getDatatime());
        intent.putExtras(b);
        startActivity(intent);
    }
}
