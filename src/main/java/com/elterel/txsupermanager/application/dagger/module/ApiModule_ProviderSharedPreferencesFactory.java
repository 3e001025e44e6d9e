/*
 * Adapts ApiModule.providerSharedPreferences to a Provider: each get() fetches the application and
 * asks the module for its preferences. It caches nothing itself; DaggerApiComponent wraps it in
 * ScopedProvider, so the module method runs once per component.
 */
package com.elterel.txsupermanager.application.dagger.module;

import android.content.SharedPreferences;

import com.elterel.txsupermanager.application.ManagerApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProviderSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final ApiModule module;
    private final Provider<ManagerApplication> mngApplicationProvider;

    public ApiModule_ProviderSharedPreferencesFactory(ApiModule module, Provider<ManagerApplication> mngApplicationProvider) {
        assert module != null;

        this.module = module;
        assert mngApplicationProvider != null;

        this.mngApplicationProvider = mngApplicationProvider;
    }

    @Override
    public SharedPreferences get() {
        // Every get() calls the module again; repeated calls return one object only through the
        // scoped wrapper.
        SharedPreferences provided = this.module.providerSharedPreferences(this.mngApplicationProvider.get());
        // A null result fails here with this message instead of reaching an injected field.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }

    public static Factory<SharedPreferences> create(ApiModule module, Provider<ManagerApplication> mngApplicationProvider) {
        return new ApiModule_ProviderSharedPreferencesFactory(module, mngApplicationProvider);
    }
}
