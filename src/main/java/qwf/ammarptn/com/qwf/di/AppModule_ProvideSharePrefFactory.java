/*
 * Supplies the SharedPreferences returned by AppModule's provideSharePref for a Context drawn from
 * the provider on each get().
 */
package qwf.ammarptn.com.qwf.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideSharePrefFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSharePrefFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharePref(contextProvider.get());
  }

  public static AppModule_ProvideSharePrefFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideSharePrefFactory(contextProvider);
  }

  public static SharedPreferences provideSharePref(Context context) {
    // No null check wraps this call, so if the module returns null, get() returns null too.
    return AppModule.INSTANCE.provideSharePref(context);
  }
}
