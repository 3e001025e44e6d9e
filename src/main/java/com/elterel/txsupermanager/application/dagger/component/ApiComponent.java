/*
 * Declares the singleton-scoped injection graph built from ApiModule: four Inject methods fill
 * dependencies into the application, base activity, base fragment and adapter, and three accessors
 * hand out the shared application, API service and HTTP client.
 */
package com.elterel.txsupermanager.application.dagger.component;

import com.elterel.txsupermanager.activity.BaseActivity;
import com.elterel.txsupermanager.adapter.SetAdapter;
import com.elterel.txsupermanager.application.ApiService;
import com.elterel.txsupermanager.application.ManagerApplication;
import com.elterel.txsupermanager.application.dagger.module.ApiModule;
import com.elterel.txsupermanager.fragment.BaseFragment;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
@Component(
        modules = {ApiModule.class}
)
public interface ApiComponent {
    void Inject(ManagerApplication hsbgApplication);

    void Inject(BaseActivity baseActivity);

    void Inject(BaseFragment baseFragment);

    void Inject(SetAdapter setAdapter);

    ManagerApplication app();

    ApiService apiService();

    OkHttpClient okHttpClient();
}
