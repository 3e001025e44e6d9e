/*
 * Screen for setting a new password: the user types it twice, and submit sends it through
 * apiService together with the phone number stored in sharedPreferences. initEvent validates the
 * input before changePassword2 is called, and the reply is parsed on the main thread. Success
 * saves the password and opens LoginActivity, while any other code opens SetActivity. Parse and
 * network failures both end in notifyLoginError. Pressing back returns RESULT_OK with an isImg
 * flag.
 */
package com.elterel.txsupermanager.activity.module.Set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.activity.BaseActivity;
import com.elterel.txsupermanager.activity.account.LoginActivity;
import com.elterel.txsupermanager.activity.module.MainChooseActivity;
import com.elterel.txsupermanager.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePWDActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.set_new_pwd_me)
    TextView tvTitle;
    @Bind (R.id.set_new_pwd_btn)
    Button btnSubmit;
    @Bind (R.id.set_new_ed_pwd)
    EditText edpwd;
    @Bind (R.id.set_new_ed_pwd_too)
    EditText edpwdtoo;
    @Bind (R.id.set_new_tv_pwd)
    TextView tvpwd;  //设置新密码
    @Bind (R.id.set_new_tv_pwdtoo)
    TextView tvpwdtoo; //重复新密码
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_new_pwd);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        initBackActivity(toolbar);
        tvTitle.setText("修改密码");
        tvpwd.setText("设置新的密码");
        tvpwdtoo.setText("重复新的密码");
        btnSubmit.setText("确定");
    }

    @Override
    public void initEvent() {
       btnSubmit.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               String pwd = edpwd.getText().toString().trim();
               String pwds = edpwdtoo.getText().toString().trim();
               // Both fields must be non-empty and equal after trimming before the strength check
               // runs. For example, abc123 twice passes on to numPwd, while abc123 and abc124 show
               // the mismatch toast.
               if (!TextUtils.isEmpty(pwd)&!TextUtils.isEmpty(pwds)&pwd.equals(pwds)){
                   if (StringUtil.numPwd(pwd)){
                       // The phone comes from sharedPreferences with an empty-string default, and
                       // the type argument is fixed at 2.
                       changePassword2(pwd,sharedPreferences.getString("phone", ""),"2");
                   } else {
                       showToast("密码位数低于6位数！");
                   }
               }else {
                   showToast("两次密码不一致,或者不能为空！");
               }
           }
       });
    }

    /**
     * Sends the request on the IO scheduler and handles the reply on the main thread, holding the
     * subscription in compositeSubscriptions. The loading dialog, if any, is dismissed before
     * parsing.
     */
    protected void changePassword2(String pwd,String phone,String types){
        compositeSubscriptions.add(apiService.changePassword2("5",pwd,phone,types)
       .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            if (loading != null) {
                                loading.dismiss();
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // A reply without a code field throws JSONException and falls to
                                // notifyLoginError. A code of 0 counts as success, and anything
                                // else as failure.
                                String succ = jsonObject.getString("code");
                                if (succ.equals("0")){ //表示成功
                                    showToast("修改密码成功！！");
                                    // The new password is stored under the key passwrod; code
                                    // reading it back must use that exact key.
                                    sharedPreferences.edit().putString("passwrod", pwd).apply();
                                    Log.e("33333333333","ccccccccc成功了");
                                    goLongin(); //回到登录界面
                                } else {
                                    showToast("修改失败！！");
                                    Log.e("444444444444","ddddddddddd失败了");
                                    gosetting(); //回到设置界面
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                notifyLoginError();
                            }
                        }, throwable -> {
                            notifyLoginError();
                        }));
    }
    /**
     * Back sets RESULT_OK with isImg true for the caller and finishes, then still passes the event
     * to the default handler like every other key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Bundle imgUriBindle = new Bundle();
            Intent imgUriIntent = new Intent();
            imgUriBindle.putBoolean("isImg", true);
            imgUriIntent.putExtras(imgUriBindle);
            setResult(Activity.RESULT_OK, imgUriIntent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    protected void notifyLogining() {
        Intent intent = new Intent(this, MainChooseActivity.class);
        startActivity(intent);
    }

    protected void goLongin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    protected void gosetting() {
        Intent intent = new Intent(this, SetActivity.class);
        startActivity(intent);
    }

    /**
     * Shared by JSON parse failures and network errors: dismisses the loading dialog if present
     * and shows the login_error string.
     */
    protected void notifyLoginError() {
        if (loading != null) {
            loading.dismiss();
        }
        showToast(getString(R.string.login_error));
    }
}
