/*
 * Application subclass that builds the Dagger ApiComponent at startup and injects the shared
 * OkHttpClient, a default ApiService and SharedPreferences into itself. It publishes itself as a
 * static singleton for code that has no Context. createNameObservable sends a SOAP XML body
 * through one of two paths. Without a URL it uses the default service's admin path. With a full
 * URL it uses a second Retrofit service, cached per base URL and built on the same OkHttpClient.
 */
package com.elterel.txsupermanager.application;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elterel.txsupermanager.application.converterfactory.StringConverterFactory;
import com.elterel.txsupermanager.application.dagger.component.ApiComponent;
import com.elterel.txsupermanager.application.dagger.component.DaggerApiComponent;
import com.elterel.txsupermanager.application.dagger.module.ApiModule;
import com.elterel.txsupermanager.utils.RequestBodyUtil;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 用于dagger2的初始化,APPlication初始化操作
 */

public class ManagerApplication extends Application {
    /***
     * 单例 application
     */
    public static ManagerApplication application;
    @Inject
    OkHttpClient mOkHttpClient;

    @Inject
    ApiService apiService;
    @Inject
    SharedPreferences mSharedPreferences;
    public ApiComponent apiComponent;
    public ApiService mOtherApiService;
    private String mOtherBaseUrl;
    public static Map<String, Long> countdownMap;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the component is built, so anything reached while building or injecting
        // that calls getInstance() gets this instance instead of null.
        application = this;
        apiComponent = DaggerApiComponent
                .builder()
                .apiModule(new ApiModule(this))
                .build();
        // Fills the @Inject fields; getOtherApiService depends on mOkHttpClient being set by this
        // call.
        apiComponent.Inject(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static ManagerApplication getInstance() {
        return application;
    }

    public ApiComponent getApiComponent() {
        return apiComponent;
    }

    /**
     * Double-checked cache keyed on the last base URL: a new Retrofit is built only when none
     * exists or url differs from mOtherBaseUrl, so alternating between two URLs rebuilds it each
     * time. url must be non-null and, as Retrofit requires, end with '/'.
     */
    public ApiService getOtherApiService(String url) {
        if (mOtherApiService == null || !url.equals(mOtherBaseUrl)) {
            synchronized (ApiService.class) {
                if (mOtherApiService == null || !url.equals(mOtherBaseUrl)) {
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(url)
                            .client(mOkHttpClient)
                            .addConverterFactory(StringConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .build();
                    mOtherApiService = retrofit.create(ApiService.class);
                    // Recorded only after the service is created, so the next call with the same
                    // URL reuses it.
                    mOtherBaseUrl = url;
                }
            }
        }
        return mOtherApiService;
    }

    /**
     * @param url  请求地址
     * @param name 请求方法
     * @param xml  请求xml
     */
    public Observable<String> createNameObservable(String url, String name, String xml) {
        if (!TextUtils.isEmpty(url)) {
            // The base address ends at the last "/", whatever the domain; the rest is the method.
            int host = url.lastIndexOf('/') + 1;
            // subscribeOn(io) runs the request off the calling thread; choosing the thread that
            // receives results is left to the subscriber.
            return getOtherApiService(url.substring(0, host)).requestByAllName(url.substring(host), RequestBodyUtil.getStringBody(xml)).subscribeOn(Schedulers.io());
        }
        // A null or empty url falls back to name under webapp/apps/admin/ on the injected default
        // service.
        return apiService.requestByName(name, RequestBodyUtil.getStringBody(xml)).subscribeOn(Schedulers.io());

    }

    /**
     * 获取图片路径
     */
    public String getImgUrl() {
        return "";
    }

}
