/*
 * Fills four fields of a MainActivity from Dagger providers: a ReviewManager and three use cases.
 * The create method builds the injector from the providers. Each injectMembers call takes one
 * value from every provider in a fixed order and passes it to a static setter that writes the
 * field directly. The static setters can also be called alone to assign one field.
 */
package qwf.ammarptn.com.qwf;

import com.google.android.play.core.review.ReviewManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import qwf.ammarptn.com.qwf.domain.usecase.IncreaseSessionUseCase;
import qwf.ammarptn.com.qwf.domain.usecase.ResetReviewThresholdUseCase;
import qwf.ammarptn.com.qwf.domain.usecase.ShouldShowReviewUseCase;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The injector keeps providers rather than values, so each injectMembers call fetches through
   * get(). Whether that yields a new or shared object depends on the binding's scope.
   */
  private final Provider<ReviewManager> reviewManagerProvider;

  private final Provider<ShouldShowReviewUseCase> shouldShowReviewUseCaseProvider;

  private final Provider<ResetReviewThresholdUseCase> resetReviewThresholdUseCaseProvider;

  private final Provider<IncreaseSessionUseCase> increaseSessionUseCaseProvider;

  public MainActivity_MembersInjector(Provider<ReviewManager> reviewManagerProvider,
      Provider<ShouldShowReviewUseCase> shouldShowReviewUseCaseProvider,
      Provider<ResetReviewThresholdUseCase> resetReviewThresholdUseCaseProvider,
      Provider<IncreaseSessionUseCase> increaseSessionUseCaseProvider) {
    this.reviewManagerProvider = reviewManagerProvider;
    this.shouldShowReviewUseCaseProvider = shouldShowReviewUseCaseProvider;
    this.resetReviewThresholdUseCaseProvider = resetReviewThresholdUseCaseProvider;
    this.increaseSessionUseCaseProvider = increaseSessionUseCaseProvider;
  }

  /**
   * This static factory does the same as calling the constructor with the same four providers.
   */
  public static MembersInjector<MainActivity> create(
      Provider<ReviewManager> reviewManagerProvider,
      Provider<ShouldShowReviewUseCase> shouldShowReviewUseCaseProvider,
      Provider<ResetReviewThresholdUseCase> resetReviewThresholdUseCaseProvider,
      Provider<IncreaseSessionUseCase> increaseSessionUseCaseProvider) {
    return new MainActivity_MembersInjector(reviewManagerProvider, shouldShowReviewUseCaseProvider, resetReviewThresholdUseCaseProvider, increaseSessionUseCaseProvider);
  }

  /**
   * There is no null check. For a null instance, reviewManagerProvider.get() runs first, then the
   * first field write throws NullPointerException.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectReviewManager(instance, reviewManagerProvider.get());
    injectShouldShowReviewUseCase(instance, shouldShowReviewUseCaseProvider.get());
    injectResetReviewThresholdUseCase(instance, resetReviewThresholdUseCaseProvider.get());
    injectIncreaseSessionUseCase(instance, increaseSessionUseCaseProvider.get());
  }

  /**
   * The field is written directly, so MainActivity's reviewManager must be non-private and visible
   * to this package. The same holds for the three setters below.
   */
  public static void injectReviewManager(MainActivity instance, ReviewManager reviewManager) {
    instance.reviewManager = reviewManager;
  }

  public static void injectShouldShowReviewUseCase(MainActivity instance,
      ShouldShowReviewUseCase shouldShowReviewUseCase) {
    instance.shouldShowReviewUseCase = shouldShowReviewUseCase;
  }

  public static void injectResetReviewThresholdUseCase(MainActivity instance,
      ResetReviewThresholdUseCase resetReviewThresholdUseCase) {
    instance.resetReviewThresholdUseCase = resetReviewThresholdUseCase;
  }

  public static void injectIncreaseSessionUseCase(MainActivity instance,
      IncreaseSessionUseCase increaseSessionUseCase) {
    instance.increaseSessionUseCase = increaseSessionUseCase;
  }
}
