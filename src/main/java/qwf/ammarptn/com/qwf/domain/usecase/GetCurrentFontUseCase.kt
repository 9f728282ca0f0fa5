/*
 * Reads the stored current font location from SharePrefRepository, the counterpart of
 * SetCurrentFontUseCase, and returns it unchanged.
 */
package qwf.ammarptn.com.qwf.domain.usecase

import javax.inject.Inject
import qwf.ammarptn.com.qwf.domain.repository.SharePrefRepository

class GetCurrentFontUseCase @Inject constructor(
    private var sharePrefRepository: SharePrefRepository
) {

    suspend operator fun invoke(): String {
        return sharePrefRepository.getCurrentFont()
    }
}
