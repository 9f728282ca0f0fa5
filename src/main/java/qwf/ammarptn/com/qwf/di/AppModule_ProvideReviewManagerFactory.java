/*
 * Hands out the Play Core ReviewManager from AppModule's provideReviewManager, built from a
 * Context that the provider is asked for on each get().
 */
package qwf.ammarptn.com.qwf.di;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideReviewManagerFactory implements Factory<ReviewManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideReviewManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewManager get() {
    return provideReviewManager(contextProvider.get());
  }

  public static AppModule_ProvideReviewManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideReviewManagerFactory(contextProvider);
  }

  public static ReviewManager provideReviewManager(Context context) {
    // The null check runs after the module call, so any exception from the module itself
    // propagates first, unchanged.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideReviewManager(context));
  }
}
