/*
 * Supplies a CompositeSubscription from the module's providerCompositeSubscriptions method. Each
 * get() asks the module again, so two callers share one container only if the module, or whatever
 * wraps this factory, returns the same object.
 */
package com.elterel.txsupermanager.application.dagger.module;

import dagger.internal.Factory;

import rx.subscriptions.CompositeSubscription;

public final class ApiModule_ProviderCompositeSubscriptionsFactory implements Factory<CompositeSubscription> {
    private final ApiModule module;

    public ApiModule_ProviderCompositeSubscriptionsFactory(ApiModule module) {
        assert module != null;

        this.module = module;
    }

    @Override
    public CompositeSubscription get() {
        CompositeSubscription provided = this.module.providerCompositeSubscriptions();
        // A null result stops here with a NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return provided;
        }
    }

    public static Factory<CompositeSubscription> create(ApiModule module) {
        return new ApiModule_ProviderCompositeSubscriptionsFactory(module);
    }
}
