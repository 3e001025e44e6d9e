/*
 * Sets the sharedPreferences field of a SetAdapter. injectMembers first runs the injector for the
 * RecyclerView.Adapter supertype, then stores a value taken from the provider; create builds the
 * injector from those two parts.
 */
package com.elterel.txsupermanager.adapter;

import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetAdapter_MembersInjector implements MembersInjector<SetAdapter> {
  private final MembersInjector<RecyclerView.Adapter<SetAdapter.ViewHolder>> supertypeInjector;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SetAdapter_MembersInjector(
      MembersInjector<RecyclerView.Adapter<SetAdapter.ViewHolder>> supertypeInjector,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public void injectMembers(SetAdapter instance) {
    // A null target fails here at once, before the supertype injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider's get runs on every injection, so each adapter receives whatever the provider
    // returns at that moment.
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static MembersInjector<SetAdapter> create(
      MembersInjector<RecyclerView.Adapter<SetAdapter.ViewHolder>> supertypeInjector,
      Provider<SharedPreferences> sharedPreferencesProvider) {
      return new SetAdapter_MembersInjector(supertypeInjector, sharedPreferencesProvider);
  }
}
