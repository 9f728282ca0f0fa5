/*
 * Provides a Wearable DataClient that AppModule's provideWearDataClient creates from the Context
 * the provider gives at each get().
 */
package qwf.ammarptn.com.qwf.di;

import android.content.Context;

import com.google.android.gms.wearable.DataClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWearDataClientFactory implements Factory<DataClient> {
  /**
   * This is the only state, and it is final, so the factory does not change after construction.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideWearDataClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataClient get() {
    return provideWearDataClient(contextProvider.get());
  }

  public static AppModule_ProvideWearDataClientFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideWearDataClientFactory(contextProvider);
  }

  public static DataClient provideWearDataClient(Context context) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWearDataClient(context));
  }
}
