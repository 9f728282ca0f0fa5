/*
 * Assembles a WatchRepositoryImpl from three Wearable API clients (message, data and capability)
 * and a String path. get() reads the four providers in that fixed order and hands the values to
 * newInstance. newInstance passes them to the constructor in the same order, so each call yields a
 * new repository.
 */
package qwf.ammarptn.com.qwf.data.repository;

import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.MessageClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchRepositoryImpl_Factory implements Factory<WatchRepositoryImpl> {
  private final Provider<MessageClient> messageClientProvider;

  private final Provider<DataClient> dataClientProvider;

  private final Provider<CapabilityClient> capabilityClientProvider;

  /**
   * Any Provider<String> type-checks here, including the font-directory one, so the caller of
   * create() must supply the path binding.
   */
  private final Provider<String> pathWithFeatureProvider;

  public WatchRepositoryImpl_Factory(Provider<MessageClient> messageClientProvider,
      Provider<DataClient> dataClientProvider,
      Provider<CapabilityClient> capabilityClientProvider,
      Provider<String> pathWithFeatureProvider) {
    this.messageClientProvider = messageClientProvider;
    this.dataClientProvider = dataClientProvider;
    this.capabilityClientProvider = capabilityClientProvider;
    this.pathWithFeatureProvider = pathWithFeatureProvider;
  }

  @Override
  public WatchRepositoryImpl get() {
    // Providers are read left to right, so if one throws, the later ones are never queried and no
    // repository is built.
    return newInstance(messageClientProvider.get(), dataClientProvider.get(), capabilityClientProvider.get(), pathWithFeatureProvider.get());
  }

  public static WatchRepositoryImpl_Factory create(
      Provider<MessageClient> messageClientProvider, Provider<DataClient> dataClientProvider,
      Provider<CapabilityClient> capabilityClientProvider,
      Provider<String> pathWithFeatureProvider) {
    return new WatchRepositoryImpl_Factory(messageClientProvider, dataClientProvider, capabilityClientProvider, pathWithFeatureProvider);
  }

  public static WatchRepositoryImpl newInstance(MessageClient messageClient,
      DataClient dataClient, CapabilityClient capabilityClient, String pathWithFeature) {
    return new WatchRepositoryImpl(messageClient, dataClient, capabilityClient, pathWithFeature);
  }
}
