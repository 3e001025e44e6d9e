/*
 * Adapts ApiModule.provideInterceptor to a Provider: each get() fetches the application from its
 * provider and asks the module for a new interceptor. It keeps no instance itself;
 * DaggerApiComponent wraps it in ScopedProvider to make it a singleton.
 */
package com.elterel.txsupermanager.application.dagger.module;

import com.elterel.txsupermanager.application.ManagerApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApiModule_ProvideInterceptorFactory implements Factory<Interceptor> {
    private final ApiModule module;
    private final Provider<ManagerApplication> hsbgApplicationProvider;

    public ApiModule_ProvideInterceptorFactory(ApiModule module, Provider<ManagerApplication> hsbgApplicationProvider) {
        assert module != null;

        this.module = module;
        assert hsbgApplicationProvider != null;

        this.hsbgApplicationProvider = hsbgApplicationProvider;
    }

    @Override
    public Interceptor get() {
        // The application is fetched at call time, not at construction, so the chain stays lazy.
        Interceptor provided = this.module.provideInterceptor(this.hsbgApplicationProvider.get());
        // A null from the module fails here rather than reaching OkHttpClient.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }

    public static Factory<Interceptor> create(ApiModule module, Provider<ManagerApplication> hsbgApplicationProvider) {
        return new ApiModule_ProvideInterceptorFactory(module, hsbgApplicationProvider);
    }
}
