/*
 * Saves the chosen font location through SharePrefRepository, which GetCurrentFontUseCase later
 * reads back; nothing is sent to the watch here.
 */
package qwf.ammarptn.com.qwf.domain.usecase

import javax.inject.Inject
import qwf.ammarptn.com.qwf.domain.repository.SharePrefRepository

class SetCurrentFontUseCase @Inject constructor(
    var sharePrefRepository: SharePrefRepository
) {

    suspend operator fun invoke(fontLocation: String) {
        return sharePrefRepository.setCurrentFontLocation(fontLocation)
    }
}
