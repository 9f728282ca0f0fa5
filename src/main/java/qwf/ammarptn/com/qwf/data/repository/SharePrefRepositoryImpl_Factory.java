/*
 * Builds a SharePrefRepositoryImpl around a SharedPreferences taken from the injected provider,
 * and creates a new repository on every get().
 */
package qwf.ammarptn.com.qwf.data.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePrefRepositoryImpl_Factory implements Factory<SharePrefRepositoryImpl> {
  /**
   * The value is passed through unchecked, because this factory adds no null check of its own.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharePrefRepositoryImpl_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharePrefRepositoryImpl get() {
    // The provider is queried only when get() runs, not when the factory is constructed, so no
    // SharedPreferences is requested until then.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SharePrefRepositoryImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharePrefRepositoryImpl_Factory(sharedPreferencesProvider);
  }

  public static SharePrefRepositoryImpl newInstance(SharedPreferences sharedPreferences) {
    return new SharePrefRepositoryImpl(sharedPreferences);
  }
}
