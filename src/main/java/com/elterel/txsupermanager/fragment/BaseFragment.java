/*
 * Abstract fragment base that supplies injected services, request helpers and subscription cleanup
 * to its subclasses. onCreate asks the application's component to fill the four injected fields,
 * so they are usable only from onCreate on. Subclasses register their Rx subscriptions with
 * addObservable, and onDestroyView clears them all together.
 */
package com.elterel.txsupermanager.fragment;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.application.ApiService;
import com.elterel.txsupermanager.application.ManagerApplication;
import com.elterel.txsupermanager.utils.DialogView;
import com.elterel.txsupermanager.utils.RequestBodyUtil;
import com.elterel.txsupermanager.utils.ToastUtil;
import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends Fragment {
    protected Dialog dialog_load;
    protected CompositeSubscription compositeSubscriptions = new CompositeSubscription();
    @Inject
    public ApiService apiService;
    @Inject
    public ManagerApplication application;
    @Inject
    public Gson gson;
    @Inject
    public SharedPreferences sharedPreferences;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so the injected fields stay null until this line. A
        // subclass that touches them earlier in its own onCreate must call super first.
        ManagerApplication.getInstance().getApiComponent().Inject(this);
    }


    protected abstract void initEvent();

    protected abstract void initView();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, not unsubscribe, is used so the container can still accept subscriptions when the
        // fragment builds a new view later. An unsubscribed container would unsubscribe anything
        // added to it at once.
        if (!compositeSubscriptions.isUnsubscribed()) {
            compositeSubscriptions.clear();
        }
    }


    /**
     * Posts the content to a single fixed endpoint and makes the request run on the IO scheduler.
     * The caller picks the thread for results and must keep the subscription through addObservable
     * so it is cleared with the view.
     */
    protected Observable<String> getQueryDetailObservable(String content) {
        return apiService.requestByName("adminwebapppi.ashx", RequestBodyUtil.getStringBody(content))
                .subscribeOn(Schedulers.io());
    }

    protected void showToast(String text) {
        ToastUtil.showShort(getActivity(), text);
    }

    protected void showDialog(String text) {
        // Each call builds a new dialog and stores it in dialog_load, replacing any dialog held
        // before.
        dialog_load = DialogView.createLoadingDialog(getActivity(), text, R.style.exitdialog);
        dialog_load.setCanceledOnTouchOutside(false);
        dialog_load.show();
    }

    protected void addObservable(Subscription s) {
        compositeSubscriptions.add(s);
    }

}
