/*
 * Base class of the Hilt application. Its ApplicationComponentManager's supplier builds the
 * singleton Dagger component, with this application wrapped in ApplicationContextModule.
 * hiltInternalInject casts that component to HoloApplication_GeneratedInjector to inject the
 * HoloApplication subclass. onCreate injects before super.onCreate, so subclass code after its own
 * super.onCreate call sees injected fields.
 */
package qwf.ammarptn.com.qwf;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What Hilt's Gradle plugin would generate for HoloApplication: the root component is built from
 * DaggerHoloApplication_HiltComponents_SingletonC on first use, and the application is injected in
 * onCreate.
 */
public abstract class Hilt_HoloApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerHoloApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_HoloApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag keeps injection to once per instance, even when hiltInternalInject is called again.
    if (!injected) {
      injected = true;
      ((HoloApplication_GeneratedInjector) generatedComponent()).injectHoloApplication(UnsafeCasts.<HoloApplication>unsafeCast(this));
    }
  }
}
