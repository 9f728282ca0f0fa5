/*
 * Serves the FontGalleryViewModel key by calling KeyModule.provide and passing the result through
 * a not-null check, which throws if the result is null. A single instance, created lazily in a
 * holder class, is shared by every create call.
 */
package qwf.ammarptn.com.qwf.ui.screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FontGalleryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FontGalleryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FontGalleryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FontGalleryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FontGalleryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
