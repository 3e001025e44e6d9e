/*
 * Hands out the ManagerApplication returned by the module's providerHSBGApplication method, so
 * that other bindings can depend on it. get() throws NullPointerException rather than returning
 * null.
 */
package com.elterel.txsupermanager.application.dagger.module;

import com.elterel.txsupermanager.application.ManagerApplication;

import dagger.internal.Factory;

public final class ApiModule_ProviderHSBGApplicationFactory implements Factory<ManagerApplication> {
    private final ApiModule module;

    public ApiModule_ProviderHSBGApplicationFactory(ApiModule module) {
        assert module != null;

        this.module = module;
    }

    @Override
    public ManagerApplication get() {
        // The method takes no arguments, so its result comes only from the module itself.
        ManagerApplication provided = this.module.providerHSBGApplication();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }

    public static Factory<ManagerApplication> create(ApiModule module) {
        return new ApiModule_ProviderHSBGApplicationFactory(module);
    }
}
