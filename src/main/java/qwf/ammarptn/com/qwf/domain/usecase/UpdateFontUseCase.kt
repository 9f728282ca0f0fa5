/*
 * Sends the font location to WatchRepository.updateFont; unlike SetCurrentFontUseCase, it does not
 * touch the stored preference.
 */
package qwf.ammarptn.com.qwf.domain.usecase

import javax.inject.Inject
import qwf.ammarptn.com.qwf.domain.repository.WatchRepository

class UpdateFontUseCase @Inject constructor(
    private val watchRepository: WatchRepository
) {
    suspend operator fun invoke(fontLocation: String) {

        watchRepository.updateFont(fontLocation)
    }

}
