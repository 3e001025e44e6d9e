/*
 * Launch screen: it goes fullscreen and then either asks the user to open network settings or logs
 * in with credentials saved earlier. A successful login opens MainChooseActivity. Any failure, or
 * having no saved phone, opens LoginActivity. Every path that leaves this screen also finishes it.
 * It never calls showDialog, so login finds loading null and skips the dismiss.
 */
package com.elterel.txsupermanager.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.account.LoginActivity;
import com.elterel.txsupermanager.activity.module.MainChooseActivity;
import com.elterel.txsupermanager.dialog.BaseConfirmCancelDialogFragment;
import com.elterel.txsupermanager.utils.NetWorkUtil;

public class EnterActivity extends BaseLoginActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs injection and creates the tint manager that setTranColor needs
        // below.
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which comes next.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_enter);
        // Makes the status bar tint transparent over the fullscreen splash.
        setTranColor();
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        // Without a network, no login request is sent at all.
        if (!NetWorkUtil.netWorkIsAvailable(this)) {
            showNetErrorDialog();
        } else {
            getData();
        }
    }

    private void showNetErrorDialog() {
        BaseConfirmCancelDialogFragment netErrorDialog =
                BaseConfirmCancelDialogFragment
                        .getInstance(R.layout.dialog_fragment_tv);
        netErrorDialog.setViewListener(cusView -> {
            TextView tv = (TextView) cusView.findViewById(R.id.tv);
            tv.setText(getString(R.string.set_net));
        });
        netErrorDialog.setListener(new BaseConfirmCancelDialogFragment.OnButtonClickListener() {
            @Override
            public void onConfirmClickListener(View cusView, BaseConfirmCancelDialogFragment dialog) {
                Intent intent;
                // Above API 10 the standard settings action is used. On older versions the
                // explicit WirelessSettings component is targeted instead.
                if (Build.VERSION.SDK_INT > 10) {
                    intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                } else {
                    intent = new Intent();
                    ComponentName component = new ComponentName("com.android.settings",
                            "com.android.settings.WirelessSettings");
                    intent.setComponent(component);
                    intent.setAction("android.intent.action.VIEW");
                }
                startActivity(intent);
                dialog.dismiss();
                // Finishing here means the app starts again from this screen after the user
                // returns from settings.
                finish();
            }

            @Override
            public void onCancelClickListener(View cusView, BaseConfirmCancelDialogFragment dialog) {
                finish();
                dialog.dismiss();
            }
        });
        netErrorDialog.show(getSupportFragmentManager(), "");
    }

    private void getData() {
        // The saved phone decides the path; an empty or missing value means no automatic login.
        // The password is read under the key "passwrod".
        if (!TextUtils.isEmpty(sharedPreferences.getString("phone", ""))) {
            login(sharedPreferences.getString("phone", ""), sharedPreferences.getString("passwrod", ""));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void notifyLogining() {
        Intent intent = new Intent(this, MainChooseActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void notifyLoginError() {
        showToast(getString(R.string.login_again));
        goLogin();
    }

    @Override
    protected void goLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
