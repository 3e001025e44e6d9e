/*
 * Supplies the Gson object built by the module's providerGson method. get() calls that method
 * afresh each time and throws NullPointerException instead of returning null.
 */
package com.elterel.txsupermanager.application.dagger.module;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class ApiModule_ProviderGsonFactory implements Factory<Gson> {
    private final ApiModule module;

    public ApiModule_ProviderGsonFactory(ApiModule module) {
        assert module != null;

        // The module reference is kept for the factory's whole life, and every get() goes through
        // it.
        this.module = module;
    }

    @Override
    public Gson get() {
        Gson provided = this.module.providerGson();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }

    public static Factory<Gson> create(ApiModule module) {
        return new ApiModule_ProviderGsonFactory(module);
    }
}
