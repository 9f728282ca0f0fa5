/*
 * Supplies Dagger with the Retrofit returned by ApiServiceModule's provideApiRetrofit. The factory
 * takes no inputs, so every create() call returns the same shared factory.
 */
package qwf.ammarptn.com.qwf.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideApiRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return provideApiRetrofit();
  }

  public static ApiServiceModule_ProvideApiRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideApiRetrofit() {
    // Throws NullPointerException if the module returns null, so get() never hands out a null
    // Retrofit.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideApiRetrofit());
  }

  private static final class InstanceHolder {
    private static final ApiServiceModule_ProvideApiRetrofitFactory INSTANCE = new ApiServiceModule_ProvideApiRetrofitFactory();
  }
}
