/*
 * Supplies Retrofit by handing an OkHttpClient from okHttpClientProvider to the module's
 * providerRetrofit method. Going by the types the factories take, this is the step between the
 * client and the ApiService, which is built from a Retrofit provider.
 */
package com.elterel.txsupermanager.application.dagger.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProviderRetrofitFactory implements Factory<Retrofit> {
    private final ApiModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public ApiModule_ProviderRetrofitFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
        assert module != null;

        this.module = module;
        assert okHttpClientProvider != null;

        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        // Every get() builds the client first, so a failing client provider means no Retrofit is
        // returned.
        Retrofit provided = this.module.providerRetrofit(this.okHttpClientProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }

    public static Factory<Retrofit> create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
        return new ApiModule_ProviderRetrofitFactory(module, okHttpClientProvider);
    }
}
