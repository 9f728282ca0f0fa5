/*
 * Hands Dagger the Retrofit built by ApiServiceModule's provideGoogleFontRetrofit. The factory
 * takes no inputs, so create() returns one shared instance.
 */
package qwf.ammarptn.com.qwf.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideGoogleFontRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return provideGoogleFontRetrofit();
  }

  public static ApiServiceModule_ProvideGoogleFontRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideGoogleFontRetrofit() {
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideGoogleFontRetrofit());
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this once, the first time create() touches InstanceHolder, so the factory is
     * made lazily without explicit locking.
     */
    private static final ApiServiceModule_ProvideGoogleFontRetrofitFactory INSTANCE = new ApiServiceModule_ProvideGoogleFontRetrofitFactory();
  }
}
