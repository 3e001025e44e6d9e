/*
 * Dagger MembersInjector for ManagerApplication. It first runs the injector for the Application
 * supertype, then assigns one value from each provider to the matching package-visible @Inject
 * field. The fields must not be private for this direct assignment to work.
 * ManagerApplication.onCreate reaches it through ApiComponent.Inject.
 */
package com.elterel.txsupermanager.application;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ManagerApplication_MembersInjector implements MembersInjector<ManagerApplication> {
  private final MembersInjector<Application> supertypeInjector;
  private final Provider<OkHttpClient> mOkHttpClientProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<SharedPreferences> mSharedPreferencesProvider;

  public ManagerApplication_MembersInjector(
      MembersInjector<Application> supertypeInjector,
      Provider<OkHttpClient> mOkHttpClientProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider surfaces
    // later as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mOkHttpClientProvider != null;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert mSharedPreferencesProvider != null;
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
  }

  @Override
  public void injectMembers(ManagerApplication instance) {
    // Rejects null explicitly, so the failure names the cause instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each get() runs at injection time, so whether instances are shared or fresh depends on the
    // provider's binding, not on this class.
    instance.mOkHttpClient = mOkHttpClientProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.mSharedPreferences = mSharedPreferencesProvider.get();
  }

  /**
   * Static factory equivalent to calling the constructor with the same four arguments.
   */
  public static MembersInjector<ManagerApplication> create(
      MembersInjector<Application> supertypeInjector,
      Provider<OkHttpClient> mOkHttpClientProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SharedPreferences> mSharedPreferencesProvider) {
      return new ManagerApplication_MembersInjector(supertypeInjector, mOkHttpClientProvider, apiServiceProvider, mSharedPreferencesProvider);
  }
}
