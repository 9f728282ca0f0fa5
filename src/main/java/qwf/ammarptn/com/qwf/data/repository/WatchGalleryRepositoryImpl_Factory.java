/*
 * Supplies a WatchGalleryRepositoryImpl built around a WatchManagerService pulled from its
 * provider. get() and newInstance both end in the constructor, so each call yields a new
 * repository.
 */
package qwf.ammarptn.com.qwf.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import qwf.ammarptn.com.qwf.data.services.WatchManagerService;

public final class WatchGalleryRepositoryImpl_Factory implements Factory<WatchGalleryRepositoryImpl> {
  /**
   * Kept as a Provider rather than a service, so the service is obtained lazily at each get() and
   * not when the factory is created.
   */
  private final Provider<WatchManagerService> watchManagerServiceProvider;

  public WatchGalleryRepositoryImpl_Factory(
      Provider<WatchManagerService> watchManagerServiceProvider) {
    this.watchManagerServiceProvider = watchManagerServiceProvider;
  }

  @Override
  public WatchGalleryRepositoryImpl get() {
    return newInstance(watchManagerServiceProvider.get());
  }

  public static WatchGalleryRepositoryImpl_Factory create(
      Provider<WatchManagerService> watchManagerServiceProvider) {
    return new WatchGalleryRepositoryImpl_Factory(watchManagerServiceProvider);
  }

  public static WatchGalleryRepositoryImpl newInstance(
      WatchManagerService watchManagerService) {
    return new WatchGalleryRepositoryImpl(watchManagerService);
  }
}
