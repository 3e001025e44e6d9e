/*
 * Builds the OkHttpClient by calling the module's providerOkHttpClient with three inputs pulled
 * from providers: a general Interceptor, the Cache and the HttpLoggingInterceptor. Each get() asks
 * all three providers again and then calls the module. A new client is therefore made on every
 * call unless the module or the surrounding providers hand back shared objects.
 */
package com.elterel.txsupermanager.application.dagger.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProviderOkHttpClientFactory implements Factory<OkHttpClient> {
    private final ApiModule module;
    /**
     * The three providers are held rather than their values, so nothing is created until get()
     * runs.
     */
    private final Provider<Interceptor> interceptorProvider;
    private final Provider<Cache> cacheProvider;
    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    public ApiModule_ProviderOkHttpClientFactory(ApiModule module, Provider<Interceptor> interceptorProvider, Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        assert module != null;

        this.module = module;
        assert interceptorProvider != null;

        this.interceptorProvider = interceptorProvider;
        assert cacheProvider != null;

        this.cacheProvider = cacheProvider;
        assert httpLoggingInterceptorProvider != null;

        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        // Java evaluates arguments left to right, so the Interceptor provider runs first and the
        // logging provider last. A failure in any of them stops the call before the module is
        // reached.
        OkHttpClient provided = this.module.providerOkHttpClient(this.interceptorProvider.get(), this.cacheProvider.get(), this.httpLoggingInterceptorProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }

    public static Factory<OkHttpClient> create(ApiModule module, Provider<Interceptor> interceptorProvider, Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
        return new ApiModule_ProviderOkHttpClientFactory(module, interceptorProvider, cacheProvider, httpLoggingInterceptorProvider);
    }
}
