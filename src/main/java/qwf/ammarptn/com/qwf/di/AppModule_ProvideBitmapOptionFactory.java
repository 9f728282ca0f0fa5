/*
 * Provides the BitmapFactory.Options from AppModule's provideBitmapOption, reached through one
 * lazily built, shared factory.
 */
package qwf.ammarptn.com.qwf.di;

import android.graphics.BitmapFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBitmapOptionFactory implements Factory<BitmapFactory.Options> {
  @Override
  public BitmapFactory.Options get() {
    // Delegates to the module on every call, so whether the same Options object comes back each
    // time is decided by the module, not here.
    return provideBitmapOption();
  }

  public static AppModule_ProvideBitmapOptionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BitmapFactory.Options provideBitmapOption() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBitmapOption());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideBitmapOptionFactory INSTANCE = new AppModule_ProvideBitmapOptionFactory();
  }
}
