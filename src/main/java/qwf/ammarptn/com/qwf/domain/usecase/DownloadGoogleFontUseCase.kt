/*
 * Passes a font name and URL to GoogleFontRepository.downloadFont and returns its ApiResult
 * untouched, so failures reach the caller as that result.
 */
package qwf.ammarptn.com.qwf.domain.usecase

import javax.inject.Inject
import qwf.ammarptn.com.qwf.data.ApiResult
import qwf.ammarptn.com.qwf.domain.repository.GoogleFontRepository

class DownloadGoogleFontUseCase @Inject constructor(
    private var googleFontRepository: GoogleFontRepository
) {

    suspend operator fun invoke(fontName: String, url: String): ApiResult<Unit> {
        return googleFontRepository.downloadFont(fontName, url)
    }
}
