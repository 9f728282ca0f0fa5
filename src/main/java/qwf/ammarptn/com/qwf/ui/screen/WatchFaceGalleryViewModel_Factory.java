/*
 * Builds WatchFaceGalleryViewModel instances from a single GetWatchGalleryUseCase provider. get
 * takes one use case from the provider and passes it to newInstance, which constructs a new view
 * model each time. create wraps the constructor for static callers.
 */
package qwf.ammarptn.com.qwf.ui.screen;

import dagger.internal.Factory;

import javax.inject.Provider;

import qwf.ammarptn.com.qwf.domain.usecase.GetWatchGalleryUseCase;

public final class WatchFaceGalleryViewModel_Factory implements Factory<WatchFaceGalleryViewModel> {
  private final Provider<GetWatchGalleryUseCase> getWatchGalleryUseCaseProvider;

  public WatchFaceGalleryViewModel_Factory(
      Provider<GetWatchGalleryUseCase> getWatchGalleryUseCaseProvider) {
    // The provider is stored and not called, so no use case exists until get runs.
    this.getWatchGalleryUseCaseProvider = getWatchGalleryUseCaseProvider;
  }

  @Override
  public WatchFaceGalleryViewModel get() {
    return newInstance(getWatchGalleryUseCaseProvider.get());
  }

  public static WatchFaceGalleryViewModel_Factory create(
      Provider<GetWatchGalleryUseCase> getWatchGalleryUseCaseProvider) {
    return new WatchFaceGalleryViewModel_Factory(getWatchGalleryUseCaseProvider);
  }

  public static WatchFaceGalleryViewModel newInstance(
      GetWatchGalleryUseCase getWatchGalleryUseCase) {
    return new WatchFaceGalleryViewModel(getWatchGalleryUseCase);
  }
}
