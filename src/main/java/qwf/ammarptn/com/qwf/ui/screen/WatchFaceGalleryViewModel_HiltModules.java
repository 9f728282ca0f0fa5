/*
 * Ties WatchFaceGalleryViewModel into Hilt's view model lookup. BindsModule contributes the view
 * model to a ViewModel map under its fully qualified class name, and KeyModule adds that identical
 * name to the key set. A mismatch between the two literals would break the pairing.
 */
package qwf.ammarptn.com.qwf.ui.screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WatchFaceGalleryViewModel_HiltModules {
  private WatchFaceGalleryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("qwf.ammarptn.com.qwf.ui.screen.WatchFaceGalleryViewModel")
    public abstract ViewModel binds(WatchFaceGalleryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "qwf.ammarptn.com.qwf.ui.screen.WatchFaceGalleryViewModel";
    }
  }
}
