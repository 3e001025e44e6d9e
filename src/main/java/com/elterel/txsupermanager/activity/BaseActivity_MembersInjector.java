/*
 * Fills BaseActivity's injected fields from the providers it is given. It first runs the injector
 * for AppCompatActivity, then sets gson, application, apiService, compositeSubscriptions and
 * sharedPreferences in that order. It asks each provider again on every injection, so whether
 * instances are shared depends on the providers. The static create method only wraps the
 * constructor.
 */
package com.elterel.txsupermanager.activity;

import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import com.elterel.txsupermanager.application.ApiService;
import com.elterel.txsupermanager.application.ManagerApplication;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<Gson> gsonProvider;
  private final Provider<ManagerApplication> applicationProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<CompositeSubscription> compositeSubscriptionsProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<Gson> gsonProvider,
      Provider<ManagerApplication> applicationProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CompositeSubscription> compositeSubscriptionsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These asserts reject null providers only when assertions are enabled at runtime. Otherwise a
    // null shows up later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert compositeSubscriptionsProvider != null;
    this.compositeSubscriptionsProvider = compositeSubscriptionsProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null target fails at once with an explicit message, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injects superclass members first, so subclass fields are set last.
    supertypeInjector.injectMembers(instance);
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    instance.apiService = apiServiceProvider.get();
    // The container set here is replaced in BaseActivity.onCreate right after injection.
    instance.compositeSubscriptions = compositeSubscriptionsProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static MembersInjector<BaseActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<Gson> gsonProvider,
      Provider<ManagerApplication> applicationProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CompositeSubscription> compositeSubscriptionsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
      return new BaseActivity_MembersInjector(
          supertypeInjector, gsonProvider, applicationProvider, apiServiceProvider, compositeSubscriptionsProvider, sharedPreferencesProvider);
  }
}
