/*
 * Produces a GoogleFontService by passing a Retrofit from the injected provider into
 * ApiServiceModule's provideGoogleFontService. Each get() asks the provider again, so the Retrofit
 * used depends on how that provider is bound.
 */
package qwf.ammarptn.com.qwf.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import qwf.ammarptn.com.qwf.data.services.GoogleFontService;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideGoogleFontServiceFactory implements Factory<GoogleFontService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideGoogleFontServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GoogleFontService get() {
    return provideGoogleFontService(retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideGoogleFontServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideGoogleFontServiceFactory(retrofitProvider);
  }

  public static GoogleFontService provideGoogleFontService(Retrofit retrofit) {
    // A null from the module method raises NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideGoogleFontService(retrofit));
  }
}
