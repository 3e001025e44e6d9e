/*
 * Hosts a single fragment under a toolbar that has back navigation and shows a title from the
 * caller's "name" extra. The intent's flags choose the content: flag 0 places an
 * OfficeMonthStatisticFragment created with 101 into the container, and any other flag leaves the
 * container empty.
 */
package com.elterel.txsupermanager.activity.module;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.BaseActivity;
import com.elterel.txsupermanager.fragment.OfficeMonthStatisticFragment;

public class ContainerActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.container)
    FrameLayout mContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Must follow setContentView, because initView uses the bound toolbar and title.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        initBackActivity(mToolbar);
        mTvTitle.setText(getIntent().getStringExtra("name"));
        switch (getIntent().getFlags()) {
            case 0:
                // replace rather than add leaves only this fragment in R.id.container, even when
                // the fragment manager has restored an earlier one after the activity was
                // recreated.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, OfficeMonthStatisticFragment.newInstance(101)).commit();
                break;
        }
    }

    @Override
    public void initEvent() {

    }
}
