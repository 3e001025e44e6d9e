/*
 * Logs in with a phone number and password and hands the outcome to three abstract callbacks. A
 * successful reply is turned into a UserBean, whose fields are saved to sharedPreferences before
 * notifyLogining runs.
 */
package com.elterel.txsupermanager.activity;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.bean.UserBean;
import com.elterel.txsupermanager.utils.ParameterUtil;
import com.elterel.txsupermanager.utils.RequestBodyUtil;
import com.elterel.txsupermanager.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseLoginActivity extends BaseActivity {


    /**
     * The request is added to compositeSubscriptions, so a destroyed activity gets no result. The
     * reply is handled on the main thread.
     */
    protected void login(final String phone, final String pwd) {
        compositeSubscriptions.add(apiService.requestByNoAdminName("UserLogin.ashx",
                RequestBodyUtil.getStringBody(ParameterUtil.getNewLoginStr(phone, pwd)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // loading may be null when no dialog was shown, so it is checked first.
                    if (loading != null)
                        loading.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String code = jsonObject.getString("code");
                        // Code "1" and code "2" each show their own toast and then go to login.
                        // Code "200" reads the first element of "result". Any other code calls no
                        // callback, leaving the screen as it is.
                        if (code.equals("1")) {
                            ToastUtil.showShort(this, R.string.login_tip_null);
                            goLogin();
                        } else if (code.equals("2")) {
                            ToastUtil.showShort(this, R.string.login_tip_error);
                            goLogin();
                        } else if (code.equals("200")) {
                            JSONArray array_result = jsonObject.getJSONArray("result");
                            JSONObject object_result = array_result.getJSONObject(0);
                            UserBean data = gson.fromJson(object_result.toString(), UserBean.class);
                            commitData(data);
                            notifyLogining();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that is not valid JSON, or lacks "code", "result" or its first
                        // element, is reported like a network failure.
                        notifyLoginError();
                    }
                }, throwable -> {
                    notifyLoginError();
                }));

    }

    private void commitData(UserBean data) {
        // Only these seven keys are written; "supercode" takes getSuperType(). apply() writes in
        // the background, and later reads in this process already see the new values.
        sharedPreferences.edit().putString("serid", data.getSerID())
                .putString("schserid", data.getSchSerID())
                .putString("teaserid", data.getTeaSerID())
                .putString("username", data.getUserName())
                .putString("truename", data.getTrueName())
                .putString("uppercode", data.getUpperCode())
                .putString("supercode", data.getSuperType())
                .apply();
    }

    protected abstract void notifyLogining();

    protected abstract void notifyLoginError();

    protected abstract void goLogin();

}
