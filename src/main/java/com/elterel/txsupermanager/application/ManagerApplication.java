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
    public static Map<String, Long> countdownMap;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        apiComponent = DaggerApiComponent
                .builder()
                .apiModule(new ApiModule(this))
                .build();
        apiComponent.Inject(this);
    }

    public static ManagerApplication getInstance() {
        return application;
    }

    public ApiComponent getApiComponent() {
        return apiComponent;
    }

    public ApiService getOtherApiService(String url) {
        if (mOtherApiService == null) {
            synchronized (ApiService.class) {
                if (mOtherApiService == null) {
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(url)
                            .client(mOkHttpClient)
                            .addConverterFactory(StringConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .build();
                    mOtherApiService = retrofit.create(ApiService.class);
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
            String[] host = url.split(".com/");
            return getOtherApiService(host[0]+".com/").requestByAllName(host[1], RequestBodyUtil.getStringBody(xml)).subscribeOn(Schedulers.io());
        }
        return apiService.requestByName(name, RequestBodyUtil.getStringBody(xml)).subscribeOn(Schedulers.io());

    }

    /**
     * 获取图片路径
     */
    public String getImgUrl() {
        return "";
    }

}
