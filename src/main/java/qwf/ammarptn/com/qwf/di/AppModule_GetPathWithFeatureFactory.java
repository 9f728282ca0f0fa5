/*
 * Supplies the String from AppModule's getPathWithFeature through a single shared factory that has
 * no dependencies.
 */
package qwf.ammarptn.com.qwf.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetPathWithFeatureFactory implements Factory<String> {
  @Override
  public String get() {
    return getPathWithFeature();
  }

  public static AppModule_GetPathWithFeatureFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String getPathWithFeature() {
    // A null path from the module raises NullPointerException here, so callers never receive null
    // from this method.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getPathWithFeature());
  }

  private static final class InstanceHolder {
    private static final AppModule_GetPathWithFeatureFactory INSTANCE = new AppModule_GetPathWithFeatureFactory();
  }
}
