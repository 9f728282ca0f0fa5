/*
 * Supplies a Wearable MessageClient through AppModule's provideWearMessageClient, using a Context
 * taken from the provider whenever get() runs.
 */
package qwf.ammarptn.com.qwf.di;

import android.content.Context;

import com.google.android.gms.wearable.MessageClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWearMessageClientFactory implements Factory<MessageClient> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideWearMessageClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageClient get() {
    // get() goes through the static provideWearMessageClient, so callers that already hold a
    // Context can call that method and skip the factory object.
    return provideWearMessageClient(contextProvider.get());
  }

  public static AppModule_ProvideWearMessageClientFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideWearMessageClientFactory(contextProvider);
  }

  public static MessageClient provideWearMessageClient(Context context) {
    // A null result is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWearMessageClient(context));
  }
}
