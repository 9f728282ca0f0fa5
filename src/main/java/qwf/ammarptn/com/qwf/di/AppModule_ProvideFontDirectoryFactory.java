/*
 * Produces the font directory String from a Context through AppModule's provideFontDirectory, and
 * fails with NullPointerException rather than returning null.
 */
package qwf.ammarptn.com.qwf.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFontDirectoryFactory implements Factory<String> {
  /**
   * Every get() obtains the Context anew, and the factory holds nothing but this provider.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideFontDirectoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideFontDirectory(contextProvider.get());
  }

  public static AppModule_ProvideFontDirectoryFactory create(Provider<Context> contextProvider) {
    // Each create() call builds a new factory; there is no shared instance because the factory
    // depends on a provider.
    return new AppModule_ProvideFontDirectoryFactory(contextProvider);
  }

  public static String provideFontDirectory(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFontDirectory(context));
  }
}
