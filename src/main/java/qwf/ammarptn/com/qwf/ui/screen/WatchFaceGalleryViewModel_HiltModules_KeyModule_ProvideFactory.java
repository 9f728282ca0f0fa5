/*
 * Provides the WatchFaceGalleryViewModel key string through a shared, stateless factory that
 * create returns from a lazily initialized holder.
 */
package qwf.ammarptn.com.qwf.ui.screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WatchFaceGalleryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WatchFaceGalleryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The not-null check turns a null from KeyModule.provide into an immediate exception instead
    // of letting a null key enter the set.
    return Preconditions.checkNotNullFromProvides(WatchFaceGalleryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WatchFaceGalleryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WatchFaceGalleryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
