/*
 * Implements ApiComponent by turning each ApiModule provider method into a chain of Provider
 * objects, wired once when the Builder builds the component. Each provider is wrapped in
 * ScopedProvider, so a dependency is created on its first get() and the same instance is returned
 * for the component's lifetime, which is what makes @Singleton hold here. The Inject methods
 * delegate to members injectors that read from these shared providers, while the accessors call
 * get() directly. The only way to obtain one is builder().apiModule(...).build().
 */
package com.elterel.txsupermanager.application.dagger.component;

import android.content.SharedPreferences;

import com.elterel.txsupermanager.activity.BaseActivity;
import com.elterel.txsupermanager.activity.BaseActivity_MembersInjector;
import com.elterel.txsupermanager.adapter.SetAdapter;
import com.elterel.txsupermanager.adapter.SetAdapter_MembersInjector;
import com.elterel.txsupermanager.application.ApiService;
import com.elterel.txsupermanager.application.ManagerApplication;
import com.elterel.txsupermanager.application.ManagerApplication_MembersInjector;
import com.elterel.txsupermanager.application.dagger.module.ApiModule;
import com.elterel.txsupermanager.application.dagger.module.ApiModule_ProvideInterceptorFactory;
import com.elterel.txsupermanager.application.dagger.module.ApiModule_ProviderApiServiceFactory;
import com.elterel.txsupermanager.application.dagger.module.ApiModule_ProviderCacheFactory;
import com.elterel.txsupermanager.application.dagger.module.ApiModule_ProviderCompositeSubscriptionsFactory;
import com.elterel.txsupermanager.application.dagger.module.ApiModule_ProviderGsonFactory;
import com.elterel.txsupermanager.application.dagger.module.ApiModule_ProviderHSBGApplicationFactory;
import com.elterel.txsupermanager.application.dagger.module.ApiModule_ProviderHttpLoggingInterceptorFactory;
import com.elterel.txsupermanager.application.dagger.module.ApiModule_ProviderOkHttpClientFactory;
import com.elterel.txsupermanager.application.dagger.module.ApiModule_ProviderRetrofitFactory;
import com.elterel.txsupermanager.application.dagger.module.ApiModule_ProviderSharedPreferencesFactory;
import com.elterel.txsupermanager.fragment.BaseFragment;
import com.elterel.txsupermanager.fragment.BaseFragment_MembersInjector;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import rx.subscriptions.CompositeSubscription;

public final class DaggerApiComponent implements ApiComponent {
    /**
     * Root of the graph: the interceptor and SharedPreferences providers depend on it, and the
     * activity and fragment injectors receive it as well.
     */
    private Provider<ManagerApplication> providerHSBGApplicationProvider;
    private Provider<Interceptor> provideInterceptorProvider;
    private Provider<Cache> providerCacheProvider;
    private Provider<HttpLoggingInterceptor> providerHttpLoggingInterceptorProvider;
    private Provider<OkHttpClient> providerOkHttpClientProvider;
    private Provider<Retrofit> providerRetrofitProvider;
    private Provider<ApiService> providerApiServiceProvider;
    private Provider<SharedPreferences> providerSharedPreferencesProvider;
    private MembersInjector<ManagerApplication> managerApplicationMembersInjector;
    private Provider<Gson> providerGsonProvider;
    private Provider<CompositeSubscription> providerCompositeSubscriptionsProvider;
    private MembersInjector<BaseActivity> baseActivityMembersInjector;
    private MembersInjector<BaseFragment> baseFragmentMembersInjector;
    private MembersInjector<SetAdapter> setAdapterMembersInjector;

    /**
     * Private, so every instance passes through Builder.build(), which has already rejected a
     * missing module.
     */
    private DaggerApiComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory captures the provider fields handed to it at this moment, so a
     * provider must be assigned before any factory that depends on it; moving the OkHttpClient
     * line above the interceptor line would give that factory a null Provider. Nothing is built
     * here; objects are created lazily on first get().
     */
    private void initialize(final Builder builder) {
        this.providerHSBGApplicationProvider = ScopedProvider.create(ApiModule_ProviderHSBGApplicationFactory.create(builder.apiModule));
        this.provideInterceptorProvider = ScopedProvider.create(ApiModule_ProvideInterceptorFactory.create(builder.apiModule, this.providerHSBGApplicationProvider));
        this.providerCacheProvider = ScopedProvider.create(ApiModule_ProviderCacheFactory.create(builder.apiModule));
        this.providerHttpLoggingInterceptorProvider = ScopedProvider.create(ApiModule_ProviderHttpLoggingInterceptorFactory.create(builder.apiModule));
        // The client provider joins the interceptor, cache and logging providers; Retrofit and
        // then ApiService are layered on it, so the first request for ApiService builds this whole
        // chain.
        this.providerOkHttpClientProvider = ScopedProvider.create(ApiModule_ProviderOkHttpClientFactory.create(builder.apiModule, this.provideInterceptorProvider, this.providerCacheProvider, this.providerHttpLoggingInterceptorProvider));
        this.providerRetrofitProvider = ScopedProvider.create(ApiModule_ProviderRetrofitFactory.create(builder.apiModule, this.providerOkHttpClientProvider));
        this.providerApiServiceProvider = ScopedProvider.create(ApiModule_ProviderApiServiceFactory.create(builder.apiModule, this.providerRetrofitProvider));
        this.providerSharedPreferencesProvider = ScopedProvider.create(ApiModule_ProviderSharedPreferencesFactory.create(builder.apiModule, this.providerHSBGApplicationProvider));
        // The noOp supertype injector means no superclass fields are filled; the application
        // receives the client, API service and preferences.
        this.managerApplicationMembersInjector = ManagerApplication_MembersInjector.create(MembersInjectors.noOp(), this.providerOkHttpClientProvider, this.providerApiServiceProvider, this.providerSharedPreferencesProvider);
        this.providerGsonProvider = ScopedProvider.create(ApiModule_ProviderGsonFactory.create(builder.apiModule));
        // Scoped, so every object injected with it shares this one CompositeSubscription.
        this.providerCompositeSubscriptionsProvider = ScopedProvider.create(ApiModule_ProviderCompositeSubscriptionsFactory.create(builder.apiModule));
        // Activities receive Gson, the application, ApiService, the shared CompositeSubscription
        // and preferences; fragments below get the same set without the CompositeSubscription.
        this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), this.providerGsonProvider, this.providerHSBGApplicationProvider, this.providerApiServiceProvider, this.providerCompositeSubscriptionsProvider, this.providerSharedPreferencesProvider);
        this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(MembersInjectors.noOp(), this.providerGsonProvider, this.providerHSBGApplicationProvider, this.providerApiServiceProvider, this.providerSharedPreferencesProvider);
        // The adapter only needs preferences, so only that provider is passed.
        this.setAdapterMembersInjector = SetAdapter_MembersInjector.create(MembersInjectors.noOp(), this.providerSharedPreferencesProvider);
    }

    @Override
    public void Inject(ManagerApplication hsbgApplication) {
        // Must run before the application reads its injected members, which stay unset until then.
        this.managerApplicationMembersInjector.injectMembers(hsbgApplication);
    }

    @Override
    public void Inject(BaseActivity baseActivity) {
        this.baseActivityMembersInjector.injectMembers(baseActivity);
    }

    @Override
    public void Inject(BaseFragment baseFragment) {
        this.baseFragmentMembersInjector.injectMembers(baseFragment);
    }

    @Override
    public void Inject(SetAdapter setAdapter) {
        this.setAdapterMembersInjector.injectMembers(setAdapter);
    }

    @Override
    public ManagerApplication app() {
        // Returns the object given to the ApiModule constructor, cached by its ScopedProvider.
        return this.providerHSBGApplicationProvider.get();
    }

    @Override
    public ApiService apiService() {
        // The first call creates Retrofit and the OkHttpClient beneath it; later calls return the
        // cached service.
        return this.providerApiServiceProvider.get();
    }

    @Override
    public OkHttpClient okHttpClient() {
        // This is the same client Retrofit uses, because both come from one scoped provider.
        return this.providerOkHttpClientProvider.get();
    }

    public static final class Builder {
        private ApiModule apiModule;

        private Builder() {
        }

        public ApiComponent build() {
            // Building without apiModule(...) fails here immediately rather than later inside a
            // provider.
            if (this.apiModule == null) {
                throw new IllegalStateException("apiModule must be set");
            } else {
                return new DaggerApiComponent(this);
            }
        }

        public Builder apiModule(ApiModule apiModule) {
            // Null is rejected at once; returning this allows chaining into build().
            if (apiModule == null) {
                throw new NullPointerException("apiModule");
            } else {
                this.apiModule = apiModule;
                return this;
            }
        }
    }
}
