/*
 * Produces a WatchManagerService by handing ApiServiceModule's provideWatchManagerService a
 * Retrofit taken from the injected provider. A null result is rejected.
 */
package qwf.ammarptn.com.qwf.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import qwf.ammarptn.com.qwf.data.services.WatchManagerService;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideWatchManagerServiceFactory implements Factory<WatchManagerService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideWatchManagerServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WatchManagerService get() {
    // The Retrofit is fetched on each call and not stored, so a later get() may see a different
    // instance if the provider returns new ones.
    return provideWatchManagerService(retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideWatchManagerServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideWatchManagerServiceFactory(retrofitProvider);
  }

  public static WatchManagerService provideWatchManagerService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideWatchManagerService(retrofit));
  }
}
