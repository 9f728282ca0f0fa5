/*
 * Passes the color Int to WatchRepository.updateColor with no validation or conversion of its
 * value.
 */
package qwf.ammarptn.com.qwf.domain.usecase

import javax.inject.Inject
import qwf.ammarptn.com.qwf.domain.repository.WatchRepository

class UpdateColorUseCase @Inject constructor(
    private val watchRepository: WatchRepository
) {
    suspend operator fun invoke(color: Int) {

        watchRepository.updateColor(color)

    }

}
