/*
 * Supplies a Wearable NodeClient made by AppModule's provideNodeClient from the Context the
 * provider returns, and rejects null.
 */
package qwf.ammarptn.com.qwf.di;

import android.content.Context;

import com.google.android.gms.wearable.NodeClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNodeClientFactory implements Factory<NodeClient> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideNodeClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NodeClient get() {
    return provideNodeClient(contextProvider.get());
  }

  public static AppModule_ProvideNodeClientFactory create(Provider<Context> contextProvider) {
    // A factory that needs a provider cannot be a shared singleton, so each create() call
    // allocates a new one.
    return new AppModule_ProvideNodeClientFactory(contextProvider);
  }

  public static NodeClient provideNodeClient(Context context) {
    // A null from the module becomes NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNodeClient(context));
  }
}
