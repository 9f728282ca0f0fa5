/*
 * Builds a GoogleFontRepositoryImpl from two provided values: a GoogleFontService and a String
 * font directory. get() pulls both from their providers, service first and then directory. It
 * passes them to newInstance, which calls the constructor directly, so every get() returns a new
 * repository.
 */
package qwf.ammarptn.com.qwf.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import qwf.ammarptn.com.qwf.data.services.GoogleFontService;

public final class GoogleFontRepositoryImpl_Factory implements Factory<GoogleFontRepositoryImpl> {
  private final Provider<GoogleFontService> googleFontServiceProvider;

  /**
   * Any Provider<String> fits this parameter, so callers of create() must pass the font-directory
   * provider and not another String provider, such as the path one.
   */
  private final Provider<String> fontDirectoryProvider;

  public GoogleFontRepositoryImpl_Factory(Provider<GoogleFontService> googleFontServiceProvider,
      Provider<String> fontDirectoryProvider) {
    this.googleFontServiceProvider = googleFontServiceProvider;
    this.fontDirectoryProvider = fontDirectoryProvider;
  }

  @Override
  public GoogleFontRepositoryImpl get() {
    return newInstance(googleFontServiceProvider.get(), fontDirectoryProvider.get());
  }

  public static GoogleFontRepositoryImpl_Factory create(
      Provider<GoogleFontService> googleFontServiceProvider,
      Provider<String> fontDirectoryProvider) {
    return new GoogleFontRepositoryImpl_Factory(googleFontServiceProvider, fontDirectoryProvider);
  }

  public static GoogleFontRepositoryImpl newInstance(GoogleFontService googleFontService,
      String fontDirectory) {
    return new GoogleFontRepositoryImpl(googleFontService, fontDirectory);
  }
}
