/*
 * Forwards whether the clock should use a twelve-hour format to the watch repository, suspending
 * until that update returns.
 */
package qwf.ammarptn.com.qwf.domain.usecase

import javax.inject.Inject
import qwf.ammarptn.com.qwf.domain.repository.WatchRepository

class UpdateTimeFormatUseCase@Inject constructor(private val watchRepository: WatchRepository) {
    suspend operator fun invoke(isTwelveFormat:Boolean) {
        watchRepository.updateTimeFormat(isTwelveFormat)
    }
}
