/*
 * Yields the default Locale that AppModule's provideDefaultLocale derives from a Context, which
 * the provider supplies afresh on each get().
 */
package qwf.ammarptn.com.qwf.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class AppModule_ProvideDefaultLocaleFactory implements Factory<Locale> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDefaultLocaleFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Locale get() {
    // Nothing is cached here, so every call asks the module again with the Context the provider
    // returns at that moment.
    return provideDefaultLocale(contextProvider.get());
  }

  public static AppModule_ProvideDefaultLocaleFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDefaultLocaleFactory(contextProvider);
  }

  public static Locale provideDefaultLocale(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDefaultLocale(context));
  }
}
