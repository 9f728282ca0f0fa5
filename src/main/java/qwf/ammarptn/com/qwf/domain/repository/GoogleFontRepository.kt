/*
 * Suspend contract for listing remote fonts and downloading one font by name and URL, each result
 * wrapped in ApiResult.
 */
package qwf.ammarptn.com.qwf.domain.repository

import qwf.ammarptn.com.qwf.data.ApiResult
import qwf.ammarptn.com.qwf.domain.entity.GoogleFontModel

interface GoogleFontRepository {
    suspend fun getGoogleFonts(): ApiResult<List<GoogleFontModel>>
    suspend fun downloadFont(fontName: String, fontUrl: String): ApiResult<Unit>
}
