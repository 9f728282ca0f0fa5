/*
 * True only at exactly 5 sessions; the next increment reaches 6, which stays false until a reset.
 */
package qwf.ammarptn.com.qwf.domain.usecase

import javax.inject.Inject
import qwf.ammarptn.com.qwf.domain.repository.SharePrefRepository

class ShouldShowReviewUseCase @Inject constructor(
    private var sharePrefRepository: SharePrefRepository
) {

    operator fun invoke(): Boolean {
        return sharePrefRepository.getCurrentSession() == 5
    }
}
