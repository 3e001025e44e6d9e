/*
 * Supplies an ApiService by passing a Retrofit from retrofitProvider to the module's
 * providerApiService method. Each get() repeats that call, so whether one instance is shared
 * depends on how this Factory and its Provider are wrapped elsewhere.
 */
package com.elterel.txsupermanager.application.dagger.module;

import com.elterel.txsupermanager.application.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProviderApiServiceFactory implements Factory<ApiService> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProviderApiServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;

        this.module = module;
        assert retrofitProvider != null;

        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiService get() {
        ApiService provided = this.module.providerApiService(this.retrofitProvider.get());
        // A null from the module becomes a NullPointerException here rather than reaching the code
        // that asked for the service.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }

    public static Factory<ApiService> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProviderApiServiceFactory(module, retrofitProvider);
    }
}
