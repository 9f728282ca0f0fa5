/*
 * Raises the stored session count by one per call, without suspending.
 */
package qwf.ammarptn.com.qwf.domain.usecase

import javax.inject.Inject
import qwf.ammarptn.com.qwf.domain.repository.SharePrefRepository

class IncreaseSessionUseCase @Inject constructor(
    private var sharePrefRepository: SharePrefRepository
) {

    operator fun invoke() {
        val currentSession = sharePrefRepository.getCurrentSession()
        // Counts up to 5 advance, so 5 becomes 6 and 6 then stays put.
        if (currentSession <= 5) {
            sharePrefRepository.setCurrentSession(currentSession + 1)
        }

    }
}
