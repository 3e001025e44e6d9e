/*
 * Supplies the OkHttp Cache from the module's providerCache method, which takes no inputs. get()
 * calls it again each time and never returns null.
 */
package com.elterel.txsupermanager.application.dagger.module;

import dagger.internal.Factory;

import okhttp3.Cache;

public final class ApiModule_ProviderCacheFactory implements Factory<Cache> {
    private final ApiModule module;

    public ApiModule_ProviderCacheFactory(ApiModule module) {
        assert module != null;

        // The assert above checks only when assertions are enabled.
        this.module = module;
    }

    @Override
    public Cache get() {
        Cache provided = this.module.providerCache();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }

    public static Factory<Cache> create(ApiModule module) {
        return new ApiModule_ProviderCacheFactory(module);
    }
}
