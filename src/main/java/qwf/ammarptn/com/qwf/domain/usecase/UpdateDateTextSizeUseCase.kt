/*
 * Forwards the date text size to WatchRepository.updateDateTextSize without range checks, so any
 * bounds are left to the repository.
 */
package qwf.ammarptn.com.qwf.domain.usecase

import javax.inject.Inject
import qwf.ammarptn.com.qwf.domain.repository.WatchRepository

class UpdateDateTextSizeUseCase @Inject constructor(
    private val watchRepository: WatchRepository
) {
    suspend operator fun invoke(size: Int) {

        watchRepository.updateDateTextSize(size)

    }

}
