/*
 * Settings screen that shows a title with back navigation, lists SetAdapter entries in a vertical
 * RecyclerView, and offers logout. onCreate inflates the layout, binds the annotated views, then
 * calls initView and initEvent in that order, since both use the bound fields. Logging out goes
 * through a confirm dialog; confirming wipes every stored preference, opens LoginActivity and
 * finishes this screen.
 */
package com.elterel.txsupermanager.activity.module.Set;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.BaseActivity;
import com.elterel.txsupermanager.activity.account.LoginActivity;
import com.elterel.txsupermanager.adapter.SetAdapter;
import com.elterel.txsupermanager.dialog.BaseConfirmCancelDialogFragment;
import com.elterel.txsupermanager.utils.RecyclerItemClickManager;

/**
 *
 * 系统设置页面
 */
public class SetActivity extends BaseActivity {

    /**
     * These fields stay null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_login_out)
    TextView loginOut;
    @Bind(R.id.rcy)
    RecyclerView rcy;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        // Must follow setContentView, because binding looks the ids up in the inflated layout;
        // initView and initEvent would hit null fields if run earlier.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    public void initView() {

        tvTitle.setText("设置");
        initBackActivity(toolbar);
        SetAdapter adapter = new SetAdapter(this);
        adapter.setOnItemClickListener(new RecyclerItemClickManager.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        // Vertical and not reversed, so the first adapter item sits at the top.
        rcy.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        rcy.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        loginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseConfirmCancelDialogFragment LoginOutDialog = BaseConfirmCancelDialogFragment.getInstance(R.layout.dialog_fragment_login_out);
                LoginOutDialog.setListener(new BaseConfirmCancelDialogFragment.OnButtonClickListener() {
                    @Override
                    public void onConfirmClickListener(View cusView, BaseConfirmCancelDialogFragment dialog) {
                        //清除sp里的所有值，跳转到登录
                        sharedPreferences.edit().clear().commit();
                        dialog.dismiss();
                        Intent intent = new Intent(SetActivity.this, LoginActivity.class);
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so going back from
                        // the login screen does not return here.
                        finish();
                    }

                    @Override
                    public void onCancelClickListener(View cusView, BaseConfirmCancelDialogFragment dialog) {
                        // Cancel only closes the dialog; the stored preferences stay untouched.
                        dialog.dismiss();
                    }
                });
                LoginOutDialog.show(getSupportFragmentManager(), "");
            }
        });
    }
}
