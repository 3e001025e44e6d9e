/*
 * Shows one leave request that arrives as JSON in an intent extra. onCreate inflates the layout
 * and binds the annotated views, then initView finds three more views by id, sets the title and
 * toolbar, and calls initData to fill them. initData shows the start and end dates, the
 * requester's name from a separate extra, the decoded reason and a pipe-separated image list.
 * Tapping an image opens PhotoVPagerActivity at that index.
 */
package com.elterel.txsupermanager.activity.module.leave;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.BaseActivity;
import com.elterel.txsupermanager.activity.PhotoVPagerActivity;
import com.elterel.txsupermanager.adapter.ItemGradAdapter;
import com.elterel.txsupermanager.bean.OfficeLeaveChildBean;
import com.elterel.txsupermanager.customerview.WrapGridView;
import com.elterel.txsupermanager.utils.DateUtil;
import com.elterel.txsupermanager.utils.DecodeUtil;

public class LeaveContentActivity extends BaseActivity {


    /**
     * These are looked up by findViewById in initView rather than bound, so they stay null until
     * initView runs.
     */
    private TextView startTime, endTime, parentTV;
    private OfficeLeaveChildBean leaveInfo;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.reasonTV)
    TextView mReasonTV;
    @Bind(R.id.gridView)
    WrapGridView mGridView;
    @Bind(R.id.lyt_img)
    LinearLayout mLytImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leavecontent);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        startTime = (TextView) findViewById(R.id.startTime);
        endTime = (TextView) findViewById(R.id.endTime);
        parentTV = (TextView) findViewById(R.id.parent);
        tvTitle.setText(getString(R.string.leave_detail));
        initBackActivity(toolbar);
        // Runs last because it fills startTime, endTime and parentTV, which the lines above have
        // just assigned.
        initData();
    }

    @Override
    public void initEvent() {
    }

    private void initData() {
        String str = getIntent().getStringExtra("key_all");
        // The key_all extra must hold JSON for OfficeLeaveChildBean. leave_date and leave_enddate
        // are then dereferenced with no null check.
        leaveInfo = gson.fromJson(str, OfficeLeaveChildBean.class);
        // The server date separates date and time with "T". It becomes a space before
        // DateUtil.getYear reads it.
        startTime.setText(DateUtil.getYear(leaveInfo.leave_date.replace("T", " "))
                .replace("Y","-")
                .replace("M","-")
                .replace("D"," "));
        // After DateUtil.getYear, every Y and M in its result becomes a hyphen and every D a
        // space, the same as for the start date.
        endTime.setText(DateUtil.getYear(leaveInfo.leave_enddate.replace("T", " "))
                .replace("Y","-")
                .replace("M","-")
                .replace("D"," "));
        parentTV.setText(getIntent().getStringExtra("name"));
        mReasonTV.setText(DecodeUtil.getUtf8Str(leaveInfo.leave_explain));

        //添加图片显示
        if (!TextUtils.isEmpty(leaveInfo.leave_image)) {
            mLytImg.setVisibility(View.VISIBLE);
            mGridView.setVisibility(View.VISIBLE);
            // split takes a regex, so the pipe is escaped. For example "a.jpg|b.jpg" gives two
            // grid items, at positions 0 and 1. When leave_image is empty, both views keep the
            // visibility the layout gives them.
            mGridView.setAdapter(new ItemGradAdapter(leaveInfo.leave_image.split("\\|"), this, "", "", 0));
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(LeaveContentActivity.this, PhotoVPagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    // The list is split again when the tap happens, so the position from the grid
                    // indexes the same array the adapter was built from.
                    bundle.putStringArray("img", leaveInfo.leave_image.split("\\|"));
                    bundle.putString("apiurl","");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
    }

}
