/*
 * Turns a Context from the provider into a Wearable CapabilityClient through AppModule's
 * provideCapabilityClient, and rejects a null result.
 */
package qwf.ammarptn.com.qwf.di;

import android.content.Context;

import com.google.android.gms.wearable.CapabilityClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCapabilityClientFactory implements Factory<CapabilityClient> {
  /**
   * Holding a Provider defers getting the Context until get() runs, and a fresh one is requested
   * on each call.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideCapabilityClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CapabilityClient get() {
    return provideCapabilityClient(contextProvider.get());
  }

  public static AppModule_ProvideCapabilityClientFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideCapabilityClientFactory(contextProvider);
  }

  public static CapabilityClient provideCapabilityClient(Context context) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCapabilityClient(context));
  }
}
