/*
 * Passes a new time text size unchanged to the watch repository as one suspending call.
 */
package qwf.ammarptn.com.qwf.domain.usecase

import javax.inject.Inject
import qwf.ammarptn.com.qwf.domain.repository.WatchRepository

class UpdateTimeTextSizeUseCase@Inject constructor(private val watchRepository: WatchRepository) {
    suspend operator fun invoke(size:Int) {
        watchRepository.updateTimeTextSize(size)
    }
}
