/*
 * Shows the invite screen for one student. The id, name and invite code come from the intent
 * extras, and a background request then loads a list of ParentBean records into a grid. onCreate
 * sets the layout, binds the views, and then runs initView and initEvent in that order. initView
 * reads the extras and starts the request, and initEvent hooks the invoide text to onClick. The
 * request runs on an IO thread, and its result is applied on the main thread, where it replaces
 * the shown invite code with the server's value.
 */
package com.elterel.txsupermanager.activity.module.follow;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.BaseActivity;
import com.elterel.txsupermanager.bean.ParentBean;
import com.elterel.txsupermanager.utils.ParameterUtil;
import com.elterel.txsupermanager.utils.RequestBodyUtil;
import com.elterel.txsupermanager.utils.ResultUtils;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareOtherFollowActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.code)
    TextView code;
    @Bind(R.id.invoide)
    TextView invoide;
    private String stuID;
    private String stuName;
    private String inviteCode;
    private AllFollowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_other_follow);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.invite_other));
        initBackActivity(toolbar);

        // The starting intent must carry extras, since b is used without a null check. Missing
        // keys just give null strings.
        Bundle b = getIntent().getExtras();
        stuID = b.getString("stuID");
        stuName = b.getString("stuName");
        inviteCode = b.getString("invitecode");
        // Shows the code passed in the intent at once. initFollow later overwrites it if the
        // server answers.
        code.setText("邀请码：" + inviteCode);
        initFollow();

    }

    /**
     * 初始化邀请关注列表
     */
    private void initFollow() {
        // The request body combines stuID with the school id stored under "schid" in
        // sharedPreferences, which is empty when that key is unset. The subscription is added to
        // compositeSubscriptions.
        compositeSubscriptions.add(apiService.requestByNoAdminName("webappapi.ashx", RequestBodyUtil.getStringBody(ParameterUtil.getStudentAllFollow(stuID,
                sharedPreferences.getString("schid", ""))))
                .subscribeOn(Schedulers.io())
                .map(s -> ResultUtils.getResult(s))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    try {
                        // Only the first element of "post" is read. An empty array or a missing
                        // key throws JSONException, which is only printed, leaving the intent's
                        // code shown and no adapter on the grid.
                        JSONObject first = new JSONObject(s).getJSONArray("post").getJSONObject(0);
                        String stuInviteCode= first.getString("StuInviCode");
                        code.setText("邀请码：" + stuInviteCode);
                        List<ParentBean> datas=gson.fromJson(first.getJSONArray("List").toString(),new TypeToken<List<ParentBean>>(){}.getType());
                        adapter=new AllFollowAdapter(this,datas);
                        gridView.setAdapter(adapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }, throwable -> {
                    // Request or mapping errors are only logged, so the screen keeps the values
                    // from the intent.
                    KLog.e(throwable.toString());
                }));

    }


    @Override
    public void initEvent() {
        invoide.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
