/*
 * Hands the new date format string to WatchRepository.updateDateFormat as it is; the string is not
 * parsed or checked here.
 */
package qwf.ammarptn.com.qwf.domain.usecase

import javax.inject.Inject
import qwf.ammarptn.com.qwf.domain.repository.WatchRepository

class UpdateDateFormatUseCase @Inject constructor(
    private val watchRepository: WatchRepository
) {
    suspend operator fun invoke(newFormat: String) {

        watchRepository.updateDateFormat(newFormat)

    }

}
