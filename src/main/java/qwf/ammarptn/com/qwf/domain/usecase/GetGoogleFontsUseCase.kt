/*
 * Fetches the remote font list through GoogleFontRepository and returns the ApiResult unchanged,
 * so handling of success and failure stays with the caller.
 */
package qwf.ammarptn.com.qwf.domain.usecase

import javax.inject.Inject
import qwf.ammarptn.com.qwf.data.ApiResult
import qwf.ammarptn.com.qwf.domain.entity.GoogleFontModel
import qwf.ammarptn.com.qwf.domain.repository.GoogleFontRepository

class GetGoogleFontsUseCase @Inject constructor(
    private val googleFontRepository: GoogleFontRepository
) {

    suspend operator fun invoke(): ApiResult<List<GoogleFontModel>> {
        return googleFontRepository.getGoogleFonts()
    }
}
