/*
 * Supplies the networking and storage objects for the injection graph; each is @Singleton, so one
 * instance is shared. The application passed to the constructor feeds the preferences, the HTTP
 * cache directory and the network check in the interceptor. Calls flow from ApiService through
 * Retrofit's converters and RxJava adapter into an OkHttpClient. That client's first interceptor
 * switches to cached data when offline and rewrites response Cache-Control, then body-level
 * logging runs.
 */
package com.elterel.txsupermanager.application.dagger.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.elterel.txsupermanager.application.ApiService;
import com.elterel.txsupermanager.application.Constants;
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.application.ManagerApplication;
import com.elterel.txsupermanager.application.converterfactory.StringConverterFactory;
import com.elterel.txsupermanager.utils.NetWorkUtil;
import com.elterel.txsupermanager.utils.UIUtils;
import com.google.gson.Gson;

import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.subscriptions.CompositeSubscription;

@dagger.Module
public class ApiModule {
    /**
     * Read directly by providerCache and returned by providerHSBGApplication.
     */
    private ManagerApplication hsbgApplication;

    public ApiModule(ManagerApplication hsbgApplication) {
        this.hsbgApplication = hsbgApplication;
    }


    @Provides
    @Singleton
    ManagerApplication providerHSBGApplication() {
        return hsbgApplication;
    }

    @Provides
    @Singleton
    Retrofit providerRetrofit(OkHttpClient okHttpClient) {
        // Retrofit consults converter factories in the order added, so the String converter gets
        // the first chance at each type and Gson handles whatever it declines.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants_Api.BaseURL)
                .client(okHttpClient)
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()) //这里是设置服务器返回的json数据解析方式
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit;
    }

    @Provides
    @Singleton
    OkHttpClient providerOkHttpClient(Interceptor interceptor, Cache cache, HttpLoggingInterceptor httpLoggingInterceptor) {
        // Application interceptors run in the order added, so the logger sees the request after
        // any FORCE_CACHE rewrite. Writes may take 90 s and reads 60 s.
        return new OkHttpClient.Builder()
                .cache(cache)
                .writeTimeout(90, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .addInterceptor(httpLoggingInterceptor)
                .build();
    }

    @Provides
    @Singleton
    ApiService providerApiService(Retrofit retrofit) {
        // Builds the ApiService implementation from its annotated interface using this Retrofit's
        // base URL, converters and adapter.
        return retrofit.create(ApiService.class);
    }

    @Provides
    @Singleton
    Gson providerGson() {
        return new Gson();
    }

    //log相关拦截
    @Provides
    @Singleton
    HttpLoggingInterceptor providerHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> {
            Log.e("okhttp", "-->> " + message);
        });
        // BODY logs headers and full bodies of every request and response through Log.e under the
        // tag okhttp.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    //处理 rxjava 事件
    @Provides
    @Singleton
    CompositeSubscription providerCompositeSubscriptions() {
        return new CompositeSubscription();
    }

    @Provides
    @Singleton
    SharedPreferences providerSharedPreferences(ManagerApplication mngApplication) {
        // A private preferences file named by Constants.USER_ACCOUNT; the parameter is the same
        // application object, supplied through its provider.
        return mngApplication.getSharedPreferences(Constants.USER_ACCOUNT, Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    Cache providerCache() {
        // Responses go to a responses folder under the external cache dir, capped at 10 * 1024 *
        // 1024 = 10,485,760 bytes.
        File httpCacheDirectory = new File(hsbgApplication.getExternalCacheDir(), "responses");
        return new Cache(httpCacheDirectory, 10 * 1024 * 1024);
    }

    @Provides
    @Singleton
    Interceptor provideInterceptor(final ManagerApplication hsbgApplication) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Offline: FORCE_CACHE makes OkHttp answer only from cache, returning a 504
                // response when nothing is stored, and a toast is shown.
                if (!NetWorkUtil.netWorkIsAvailable(hsbgApplication)) {//网络相关 这里决定了是读取本地缓存还是远程网络数据
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)//这里就是肯定要读缓存。
                            .build();
                    //提示
                    UIUtils.showSafeToast(hsbgApplication, "暂无网络");
                }
                Response response = chain.proceed(request);
                // Network state is checked again after the response, so this branch follows the
                // current state, not the first check.
                if (NetWorkUtil.netWorkIsAvailable(hsbgApplication)) {//缓存有效期方案
                    int maxAge = 3600;
                    // 有网络时, 最大保存时长为1小时
                    response = response.newBuilder()
                            .removeHeader("Pragma")
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .build();
                } else {
                    // Offline: 60*60*24*8 = 691,200 s, eight days of allowed staleness.
                    int maxStale = 60 * 60 * 24 * 8;
                    // 无网络时，设置超时为8天
                    response = response.newBuilder()
                            .removeHeader("Pragma")
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .build();
                }
                return response;
            }
        };
    }
}
