/*
 * Makes FontGalleryViewModel reachable through Hilt's view model lookup. The abstract BindsModule
 * maps the class-name string to the ViewModel binding, and the static KeyModule contributes the
 * same string to the key set. Renaming the class means updating both literals together.
 */
package qwf.ammarptn.com.qwf.ui.screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FontGalleryViewModel_HiltModules {
  private FontGalleryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("qwf.ammarptn.com.qwf.ui.screen.FontGalleryViewModel")
    public abstract ViewModel binds(FontGalleryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "qwf.ammarptn.com.qwf.ui.screen.FontGalleryViewModel";
    }
  }
}
