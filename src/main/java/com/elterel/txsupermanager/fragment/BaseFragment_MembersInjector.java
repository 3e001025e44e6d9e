/*
 * Dagger injector that fills the four injected fields of a BaseFragment. Providers are handed in
 * once through create or the constructor. Each injectMembers call first runs the injector for the
 * Fragment supertype, then draws one value per field from its provider.
 */
package com.elterel.txsupermanager.fragment;

import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.elterel.txsupermanager.application.ApiService;
import com.elterel.txsupermanager.application.ManagerApplication;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<Gson> gsonProvider;
  private final Provider<ManagerApplication> applicationProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BaseFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<Gson> gsonProvider,
      Provider<ManagerApplication> applicationProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider shows up
    // only later, when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Fails fast with a clear message instead of a less telling error on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before this class's own fields, so fields up the hierarchy
    // are filled first.
    supertypeInjector.injectMembers(instance);
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  /**
   * Static factory that gives the same result as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<BaseFragment> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<Gson> gsonProvider,
      Provider<ManagerApplication> applicationProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BaseFragment_MembersInjector(
        supertypeInjector, gsonProvider, applicationProvider, apiServiceProvider, sharedPreferencesProvider);
  }
}
