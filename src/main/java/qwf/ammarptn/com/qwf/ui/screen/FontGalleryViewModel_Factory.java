/*
 * Builds FontGalleryViewModel instances from a GetGoogleFontsUseCase provider and a
 * DownloadGoogleFontUseCase provider. Each get asks both providers for a value and passes the
 * results to newInstance, which calls the view model constructor, so every call returns a new
 * instance. create is a static alias for the constructor.
 */
package qwf.ammarptn.com.qwf.ui.screen;

import dagger.internal.Factory;

import javax.inject.Provider;

import qwf.ammarptn.com.qwf.domain.usecase.DownloadGoogleFontUseCase;
import qwf.ammarptn.com.qwf.domain.usecase.GetGoogleFontsUseCase;

public final class FontGalleryViewModel_Factory implements Factory<FontGalleryViewModel> {
  private final Provider<GetGoogleFontsUseCase> getGoogleFontsUseCaseProvider;

  private final Provider<DownloadGoogleFontUseCase> downloadGoogleFontUseCaseProvider;

  public FontGalleryViewModel_Factory(
      Provider<GetGoogleFontsUseCase> getGoogleFontsUseCaseProvider,
      Provider<DownloadGoogleFontUseCase> downloadGoogleFontUseCaseProvider) {
    this.getGoogleFontsUseCaseProvider = getGoogleFontsUseCaseProvider;
    this.downloadGoogleFontUseCaseProvider = downloadGoogleFontUseCaseProvider;
  }

  @Override
  public FontGalleryViewModel get() {
    // The font-list provider is asked before the download provider because arguments are evaluated
    // left to right; if either one throws, no view model is built.
    return newInstance(getGoogleFontsUseCaseProvider.get(), downloadGoogleFontUseCaseProvider.get());
  }

  public static FontGalleryViewModel_Factory create(
      Provider<GetGoogleFontsUseCase> getGoogleFontsUseCaseProvider,
      Provider<DownloadGoogleFontUseCase> downloadGoogleFontUseCaseProvider) {
    return new FontGalleryViewModel_Factory(getGoogleFontsUseCaseProvider, downloadGoogleFontUseCaseProvider);
  }

  public static FontGalleryViewModel newInstance(GetGoogleFontsUseCase getGoogleFontsUseCase,
      DownloadGoogleFontUseCase downloadGoogleFontUseCase) {
    return new FontGalleryViewModel(getGoogleFontsUseCase, downloadGoogleFontUseCase);
  }
}
