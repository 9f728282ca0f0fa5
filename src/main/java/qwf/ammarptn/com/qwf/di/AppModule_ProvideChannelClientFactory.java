/*
 * Supplies a Wearable ChannelClient built by AppModule's provideChannelClient from a Context that
 * the provider delivers at each get().
 */
package qwf.ammarptn.com.qwf.di;

import android.content.Context;

import com.google.android.gms.wearable.ChannelClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideChannelClientFactory implements Factory<ChannelClient> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideChannelClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChannelClient get() {
    return provideChannelClient(contextProvider.get());
  }

  public static AppModule_ProvideChannelClientFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideChannelClientFactory(contextProvider);
  }

  public static ChannelClient provideChannelClient(Context context) {
    // checkNotNullFromProvides returns its argument unchanged when it is not null and throws
    // NullPointerException otherwise, so get() either yields a client or fails.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideChannelClient(context));
  }
}
