/*
 * Sets the session count back to 0, restarting the climb toward the value 5 that
 * ShouldShowReviewUseCase checks.
 */
package qwf.ammarptn.com.qwf.domain.usecase

import javax.inject.Inject
import qwf.ammarptn.com.qwf.domain.repository.SharePrefRepository

class ResetReviewThresholdUseCase @Inject constructor(
    private var sharePrefRepository: SharePrefRepository
) {

    operator fun invoke() {
        return sharePrefRepository.setCurrentSession(0)
    }
}
