/*
 * Creates a LocalResourceRepositoryImpl from a font directory String supplied through a provider.
 * Each get() reads the provider and constructs a new repository.
 */
package qwf.ammarptn.com.qwf.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalResourceRepositoryImpl_Factory implements Factory<LocalResourceRepositoryImpl> {
  private final Provider<String> fontDirectoryProvider;

  public LocalResourceRepositoryImpl_Factory(Provider<String> fontDirectoryProvider) {
    this.fontDirectoryProvider = fontDirectoryProvider;
  }

  @Override
  public LocalResourceRepositoryImpl get() {
    return newInstance(fontDirectoryProvider.get());
  }

  public static LocalResourceRepositoryImpl_Factory create(
      Provider<String> fontDirectoryProvider) {
    return new LocalResourceRepositoryImpl_Factory(fontDirectoryProvider);
  }

  public static LocalResourceRepositoryImpl newInstance(String fontDirectory) {
    // Callers that already hold the directory String can build the repository here without going
    // through a provider.
    return new LocalResourceRepositoryImpl(fontDirectory);
  }
}
