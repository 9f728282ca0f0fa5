/*
 * Builds ConfigViewModel instances for injection from twelve use-case providers. The providers
 * come in through the constructor or the static create method and are kept unchanged. Each call to
 * get asks every provider for one value, in the order the constructor parameters are declared, and
 * hands the values to newInstance, which calls the ConfigViewModel constructor. newInstance can
 * also be called directly with ready-made use cases, bypassing the providers. No state is carried
 * between calls, so every get yields a new view model.
 */
package qwf.ammarptn.com.qwf.ui.screen;

import dagger.internal.Factory;

import javax.inject.Provider;

import qwf.ammarptn.com.qwf.domain.usecase.DeleteFontUseCase;
import qwf.ammarptn.com.qwf.domain.usecase.GetCurrentFontUseCase;
import qwf.ammarptn.com.qwf.domain.usecase.GetDownloadedFontsUseCase;
import qwf.ammarptn.com.qwf.domain.usecase.GetWatchDataUseCase;
import qwf.ammarptn.com.qwf.domain.usecase.IsWatchConnectedUseCase;
import qwf.ammarptn.com.qwf.domain.usecase.SetCurrentFontUseCase;
import qwf.ammarptn.com.qwf.domain.usecase.UpdateColorUseCase;
import qwf.ammarptn.com.qwf.domain.usecase.UpdateDateFormatUseCase;
import qwf.ammarptn.com.qwf.domain.usecase.UpdateDateTextSizeUseCase;
import qwf.ammarptn.com.qwf.domain.usecase.UpdateFontUseCase;
import qwf.ammarptn.com.qwf.domain.usecase.UpdateTimeFormatUseCase;
import qwf.ammarptn.com.qwf.domain.usecase.UpdateTimeTextSizeUseCase;

public final class ConfigViewModel_Factory implements Factory<ConfigViewModel> {
  /**
   * Each field holds a provider rather than a use case, so a use case is obtained only when get
   * runs, and the provider alone decides whether it hands back a fresh or a reused one.
   */
  private final Provider<UpdateColorUseCase> updateColorUseCaseProvider;

  private final Provider<GetDownloadedFontsUseCase> getDownloadedFontsUseCaseProvider;

  private final Provider<GetWatchDataUseCase> getWatchDataUseCaseProvider;

  private final Provider<UpdateTimeFormatUseCase> updateTimeFormatUseCaseProvider;

  private final Provider<UpdateTimeTextSizeUseCase> updateTimeTextSizeUseCaseProvider;

  private final Provider<UpdateDateTextSizeUseCase> updateDateTextSizeUseCaseProvider;

  private final Provider<UpdateDateFormatUseCase> updateDateFormatUseCaseProvider;

  private final Provider<UpdateFontUseCase> updateFontUseCaseProvider;

  private final Provider<GetCurrentFontUseCase> getCurrentFontUseCaseProvider;

  private final Provider<SetCurrentFontUseCase> setCurrentFontUseCaseProvider;

  private final Provider<IsWatchConnectedUseCase> isWatchConnectedUseCaseProvider;

  private final Provider<DeleteFontUseCase> deleteFontUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no use
   * cases; the parameter order matches create, newInstance and the ConfigViewModel constructor.
   */
  public ConfigViewModel_Factory(Provider<UpdateColorUseCase> updateColorUseCaseProvider,
      Provider<GetDownloadedFontsUseCase> getDownloadedFontsUseCaseProvider,
      Provider<GetWatchDataUseCase> getWatchDataUseCaseProvider,
      Provider<UpdateTimeFormatUseCase> updateTimeFormatUseCaseProvider,
      Provider<UpdateTimeTextSizeUseCase> updateTimeTextSizeUseCaseProvider,
      Provider<UpdateDateTextSizeUseCase> updateDateTextSizeUseCaseProvider,
      Provider<UpdateDateFormatUseCase> updateDateFormatUseCaseProvider,
      Provider<UpdateFontUseCase> updateFontUseCaseProvider,
      Provider<GetCurrentFontUseCase> getCurrentFontUseCaseProvider,
      Provider<SetCurrentFontUseCase> setCurrentFontUseCaseProvider,
      Provider<IsWatchConnectedUseCase> isWatchConnectedUseCaseProvider,
      Provider<DeleteFontUseCase> deleteFontUseCaseProvider) {
    this.updateColorUseCaseProvider = updateColorUseCaseProvider;
    this.getDownloadedFontsUseCaseProvider = getDownloadedFontsUseCaseProvider;
    this.getWatchDataUseCaseProvider = getWatchDataUseCaseProvider;
    this.updateTimeFormatUseCaseProvider = updateTimeFormatUseCaseProvider;
    this.updateTimeTextSizeUseCaseProvider = updateTimeTextSizeUseCaseProvider;
    this.updateDateTextSizeUseCaseProvider = updateDateTextSizeUseCaseProvider;
    this.updateDateFormatUseCaseProvider = updateDateFormatUseCaseProvider;
    this.updateFontUseCaseProvider = updateFontUseCaseProvider;
    this.getCurrentFontUseCaseProvider = getCurrentFontUseCaseProvider;
    this.setCurrentFontUseCaseProvider = setCurrentFontUseCaseProvider;
    this.isWatchConnectedUseCaseProvider = isWatchConnectedUseCaseProvider;
    this.deleteFontUseCaseProvider = deleteFontUseCaseProvider;
  }

  @Override
  public ConfigViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the listed order, from
    // the color use case to the delete-font use case. If any provider throws, no view model is
    // built and the exception reaches the caller. Every parameter type is distinct, so a reordered
    // argument fails to compile instead of passing the wrong use case.
    return newInstance(updateColorUseCaseProvider.get(), getDownloadedFontsUseCaseProvider.get(), getWatchDataUseCaseProvider.get(), updateTimeFormatUseCaseProvider.get(), updateTimeTextSizeUseCaseProvider.get(), updateDateTextSizeUseCaseProvider.get(), updateDateFormatUseCaseProvider.get(), updateFontUseCaseProvider.get(), getCurrentFontUseCaseProvider.get(), setCurrentFontUseCaseProvider.get(), isWatchConnectedUseCaseProvider.get(), deleteFontUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor; it returns a new factory on every call and caches
   * nothing.
   */
  public static ConfigViewModel_Factory create(
      Provider<UpdateColorUseCase> updateColorUseCaseProvider,
      Provider<GetDownloadedFontsUseCase> getDownloadedFontsUseCaseProvider,
      Provider<GetWatchDataUseCase> getWatchDataUseCaseProvider,
      Provider<UpdateTimeFormatUseCase> updateTimeFormatUseCaseProvider,
      Provider<UpdateTimeTextSizeUseCase> updateTimeTextSizeUseCaseProvider,
      Provider<UpdateDateTextSizeUseCase> updateDateTextSizeUseCaseProvider,
      Provider<UpdateDateFormatUseCase> updateDateFormatUseCaseProvider,
      Provider<UpdateFontUseCase> updateFontUseCaseProvider,
      Provider<GetCurrentFontUseCase> getCurrentFontUseCaseProvider,
      Provider<SetCurrentFontUseCase> setCurrentFontUseCaseProvider,
      Provider<IsWatchConnectedUseCase> isWatchConnectedUseCaseProvider,
      Provider<DeleteFontUseCase> deleteFontUseCaseProvider) {
    return new ConfigViewModel_Factory(updateColorUseCaseProvider, getDownloadedFontsUseCaseProvider, getWatchDataUseCaseProvider, updateTimeFormatUseCaseProvider, updateTimeTextSizeUseCaseProvider, updateDateTextSizeUseCaseProvider, updateDateFormatUseCaseProvider, updateFontUseCaseProvider, getCurrentFontUseCaseProvider, setCurrentFontUseCaseProvider, isWatchConnectedUseCaseProvider, deleteFontUseCaseProvider);
  }

  /**
   * get routes through this method, so construction lives in one place; callers holding use cases
   * already can build the view model without any providers.
   */
  public static ConfigViewModel newInstance(UpdateColorUseCase updateColorUseCase,
      GetDownloadedFontsUseCase getDownloadedFontsUseCase,
      GetWatchDataUseCase getWatchDataUseCase,
      UpdateTimeFormatUseCase updateTimeFormatUseCase,
      UpdateTimeTextSizeUseCase updateTimeTextSizeUseCase,
      UpdateDateTextSizeUseCase updateDateTextSizeUseCase,
      UpdateDateFormatUseCase updateDateFormatUseCase, UpdateFontUseCase updateFontUseCase,
      GetCurrentFontUseCase getCurrentFontUseCase, SetCurrentFontUseCase setCurrentFontUseCase,
      IsWatchConnectedUseCase isWatchConnectedUseCase, DeleteFontUseCase deleteFontUseCase) {
    // The argument order must mirror the ConfigViewModel constructor, so adding a use case there
    // means adding a field, a constructor parameter, a create parameter and a get argument here as
    // well.
    return new ConfigViewModel(updateColorUseCase, getDownloadedFontsUseCase, getWatchDataUseCase, updateTimeFormatUseCase, updateTimeTextSizeUseCase, updateDateTextSizeUseCase, updateDateFormatUseCase, updateFontUseCase, getCurrentFontUseCase, setCurrentFontUseCase, isWatchConnectedUseCase, deleteFontUseCase);
  }
}
