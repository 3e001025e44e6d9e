/*
 * Base for the app's screens: injects shared services, tints the status bar, and on every resume
 * may ask the server whether an emergency state is active. onCreate runs injection, creates a
 * fresh subscription container and sets up the tint manager, so subclasses must call
 * super.onCreate before using apiService, sharedPreferences or any tint method. Requests started
 * here and in subclasses go into compositeSubscriptions, which onDestroy clears. The emergency
 * check is throttled per activity instance and decides, from the first element of the server
 * reply, whether to open EmergencyActivity or close it.
 */
package com.elterel.txsupermanager.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.application.ApiService;
import com.elterel.txsupermanager.application.ManagerApplication;
import com.elterel.txsupermanager.utils.DefaultSubscriber;
import com.elterel.txsupermanager.utils.DialogView;
import com.elterel.txsupermanager.utils.ParameterUtil;
import com.elterel.txsupermanager.utils.RequestBodyUtil;
import com.elterel.txsupermanager.utils.ResultUtils;
import com.elterel.txsupermanager.utils.SystemBarTintManager;
import com.elterel.txsupermanager.utils.ToastUtil;
import com.elterel.txsupermanager.utils.Utils;
import com.google.gson.Gson;

import java.net.UnknownHostException;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Holds only the most recently shown loading dialog; showDialog replaces it, so hideDialog
     * dismisses only that one.
     */
    protected Dialog loading;
    private SystemBarTintManager _mTintManager;
    /**
     * Minimum gap, in milliseconds, between two emergency checks from the same activity instance:
     * 10 * 1000 = 10 s.
     */
    private long WAIT_TIME = 10 * 1000;
    /**
     * Starts at 0, so the first onResume of each instance always passes the time test and runs the
     * check.
     */
    private long lastEmergencyCheck = 0;

    @Inject
    public Gson gson;
    @Inject
    public ManagerApplication application;
    @Inject
    public ApiService apiService;
    @Inject
    public CompositeSubscription compositeSubscriptions;
    @Inject
    public SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything that reads the injected fields.
        ManagerApplication.getInstance().getApiComponent().Inject(this);
        // Replaces the injected container with a new one, so each activity keeps and clears only
        // its own subscriptions.
        compositeSubscriptions = new CompositeSubscription();
        setTranslucent();
    }

    /**
     * 设置为透明
     */
    protected void setTransparent() {
        // Works only after onCreate has built _mTintManager in setTranslucent.
        _mTintManager.setStatusBarTintResource(android.R.color.transparent);
    }


    /**
     * 设置带返回按钮的工具栏
     */
    public void initBackActivity(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The home button this shows is handled in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.back));
    }

    private void setTranslucent() {
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices skip it. The tint
        // manager below is still built, so the transparency methods never meet a null.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        _mTintManager = new SystemBarTintManager(this);
        _mTintManager.setNavigationBarTintEnabled(true);
        _mTintManager.setStatusBarTintEnabled(true);
        _mTintManager.setStatusBarTintResource(R.color.toolbar_color);//通知栏所需颜色
    }

    protected void setTranColor() {
        _mTintManager.setStatusBarTintResource(android.R.color.transparent);
    }

    @TargetApi(19)
    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Sets or clears only this bit and leaves the other window flags as they are. The
            // change takes effect only when the attributes are written back below.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public abstract void initView();

    public abstract void initEvent();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() unsubscribes every request still running, so no callback reaches a destroyed
        // activity.
        if (!compositeSubscriptions.isUnsubscribed()) {
            compositeSubscriptions.clear();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets only subscribeOn(io), so callers must add observeOn(mainThread) themselves before
     * touching views.
     */
    protected Observable<String> getQueryDetailObservable(String xml) {
        return apiService.requestByName("adminwebapppi.ashx", RequestBodyUtil.getStringBody(xml))
                .subscribeOn(Schedulers.io());
    }

    protected void showToast(String hint) {
        ToastUtil.showShort(this, hint);
    }

    protected void showDialog(String msg) {
        loading = DialogView.createLoadingDialog(this, msg, R.style.exitdialog);
        loading.show();
    }

    protected void hideDialog() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    protected void addObservable(Subscription subscription) {
        compositeSubscriptions.add(subscription);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: at 5 s after the last check, 5000 > 10000 is false and nothing is sent; after
        // 12 s the check runs and the timestamp moves forward.
        if (System.currentTimeMillis() - lastEmergencyCheck > WAIT_TIME) {
            lastEmergencyCheck = System.currentTimeMillis();
            // The timestamp is updated before the reply arrives, so a failed request still waits
            // the full interval before the next try.
            Subscription sub = apiService.requestByName("adminwebapppi.ashx", RequestBodyUtil.getStringBody(ParameterUtil.getQueryEmergencyStr()))
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, String>() {
                        @Override
                        public String call(String s) {
                            return ResultUtils.getResult(s);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultSubscriber<String>(BaseActivity.this) {

                        @Override
                        public void onNext(String s) {
                            super.onNext(s);
                            try {
                                JSONArray array = new JSONArray(s);
                                JSONObject obj = array.getJSONObject(0);
                                String status = obj.getString("status");
                                // Status "1" opens EmergencyActivity from any other screen. Any
                                // status other than "0" or "null" also leads there, through
                                // goEmergencyActivity. Only "0" or "null" reaches the else branch,
                                // which closes EmergencyActivity if it is the current screen.
                                // Inside EmergencyActivity, "1" falls to the second branch and
                                // changes nothing.
                                if ("1".equals(status) && !(BaseActivity.this instanceof EmergencyActivity)) {
                                    startActivity(new Intent(BaseActivity.this, EmergencyActivity.class));
                                } else if (!"null".equals(status) && !"0".equals(status)) {
                                    goEmergencyActivity();
                                } else {
                                    if (BaseActivity.this instanceof EmergencyActivity) {
                                        finish();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // An unreadable reply is treated like an emergency.
                                goEmergencyActivity();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Only a host lookup failure leads to the connectivity test; other
                            // errors are left to DefaultSubscriber.
                            if (e instanceof UnknownHostException) {
                                queryNetWork();
                            }
                        }
                    });
            addObservable(sub);
        }
    }

    private void goEmergencyActivity() {
        if (!(BaseActivity.this instanceof EmergencyActivity)) {
            startActivity(new Intent(BaseActivity.this, EmergencyActivity.class));
        }
    }

    private void queryNetWork() {
        // Utils.isHaveNetWork() is evaluated here, when the call is made, before the observable
        // exists. Only the delivery of that value follows the schedulers.
        Subscription subscription = Observable.just(Utils.isHaveNetWork())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<Boolean>(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        goEmergencyActivity();
                    }

                    @Override
                    public void onNext(Boolean isConnected) {
                        super.onNext(isConnected);
                        if (isConnected) {
                            // With a connection but no host resolved, the emergency screen opens;
                            // without a connection, only a toast asks the user to switch networks.
                            goEmergencyActivity();
                        } else {
                            ToastUtil.showShort(BaseActivity.this, "访问网络失败,建议您切换网络");
                        }
                    }
                });
        addObservable(subscription);
    }
}
