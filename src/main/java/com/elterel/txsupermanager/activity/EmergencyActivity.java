/*
 * Shows a fixed emergency title and message taken from string resources and wires no user actions.
 * onCreate inflates the layout, looks up both text views, then calls initView and initEvent in
 * that order.
 */
package com.elterel.txsupermanager.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.elterel.txsupermanager.R;

/**
 * Shown while the backend reports an emergency status other than 0. BaseActivity's onResume poll
 * finishes it once the status is back to 0.
 */
public class EmergencyActivity extends BaseActivity {
    private TextView tvTitle;
    private TextView tvMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvMsg = (TextView) findViewById(R.id.tv_msg);
        // The views must be found before this call, since initView writes the strings into tvTitle
        // and tvMsg.
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.emergency_title));
        tvMsg.setText(getString(R.string.emergency_msg));
    }

    @Override
    public void initEvent() {

    }
}
