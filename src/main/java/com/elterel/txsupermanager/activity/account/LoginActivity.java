/*
 * Login screen: it shows a titled toolbar with back navigation, checks the phone and password when
 * the login button is tapped, then shows a loading dialog and passes the trimmed credentials to
 * the inherited login call. The overridden hooks notifyLogining and notifyLoginError handle the
 * outcome. On success the credentials are saved and MainChooseActivity opens; on error the dialog
 * is closed and a toast is shown. onCreate must set the layout and bind the views before initView
 * and initEvent touch any field.
 */
package com.elterel.txsupermanager.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.BaseLoginActivity;
import com.elterel.txsupermanager.activity.module.MainChooseActivity;
import com.elterel.txsupermanager.utils.DialogView;
import com.elterel.txsupermanager.utils.StringUtil;

/**
 * 登录界面
 */

public class LoginActivity extends BaseLoginActivity implements View.OnClickListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.phoneET)
    EditText phoneET;
    @Bind(R.id.passwordET)
    EditText passwordET;
    @Bind(R.id.loginBT)
    Button loginBT;
    @Bind(R.id.signIn)
    TextView signIn;
    @Bind(R.id.findPSW)
    TextView findPSW;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding has to follow setContentView because the binder finds the views in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.user_login));
        initBackActivity(toolbar);
    }

    @Override
    public void initEvent() {
        signIn.setOnClickListener(this);
        findPSW.setOnClickListener(this);
        loginBT.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginBT:
                // Both inputs are trimmed, so leading and trailing spaces never reach validation
                // or login; notifyLogining reads the fields again with the same trimming.
                String phone = phoneET.getText().toString().trim();
                String pwd = passwordET.getText().toString().trim();
                // && short-circuits, so the password check runs only after the phone passes, and
                // the user sees at most one validation message per tap; login starts only when
                // both pass.
                if (StringUtil.validatePhone(this, phone) && StringUtil.validateNoNull(this, pwd, getString(R.string.pwd_not_null))) {
                    // The dialog goes into the inherited loading field so notifyLoginError can
                    // dismiss it later.
                    loading = DialogView.createLoadingDialog(this, "正在登录...", R.style.exitdialog);
                    loading.show();
                    login(phone, pwd);
                }
                break;

        }

    }

    @Override
    protected void notifyLogining() {
        // Writes the trimmed phone and password to the inherited preferences with apply, which
        // saves asynchronously, then opens MainChooseActivity and finishes this screen so Back
        // does not return to login.
        sharedPreferences.edit().putString("phone", phoneET.getText().toString().trim()).putString("passwrod", passwordET.getText().toString().trim()).apply();
        Intent intent = new Intent(this, MainChooseActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    protected void notifyLoginError() {
        // The null check covers the hook running when onClick never created a dialog.
        if (loading != null) {
            loading.dismiss();
        }
        showToast(getString(R.string.login_error));
    }

    @Override
    protected void goLogin() {

    }
}
