/*
 * Supplies the HttpLoggingInterceptor from the module's providerHttpLoggingInterceptor method. The
 * OkHttpClient factory takes an interceptor of this type as its third input.
 */
package com.elterel.txsupermanager.application.dagger.module;

import dagger.internal.Factory;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProviderHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    private final ApiModule module;

    public ApiModule_ProviderHttpLoggingInterceptorFactory(ApiModule module) {
        assert module != null;

        this.module = module;
    }

    @Override
    public HttpLoggingInterceptor get() {
        HttpLoggingInterceptor provided = this.module.providerHttpLoggingInterceptor();
        // A null interceptor is refused here, so no client is ever built with one.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }

    public static Factory<HttpLoggingInterceptor> create(ApiModule module) {
        return new ApiModule_ProviderHttpLoggingInterceptorFactory(module);
    }
}
