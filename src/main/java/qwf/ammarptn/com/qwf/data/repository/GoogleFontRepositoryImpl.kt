/*
 * Uses GoogleFontService to map the font list into GoogleFontModel entries and to save one
 * downloaded file into the font directory. Both methods turn any exception into ApiResult.Failure
 * instead of throwing.
 */
package qwf.ammarptn.com.qwf.data.repository

import java.io.File
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qwf.ammarptn.com.qwf.data.ApiResult
import qwf.ammarptn.com.qwf.data.services.GoogleFontService
import qwf.ammarptn.com.qwf.domain.entity.GoogleFontModel
import qwf.ammarptn.com.qwf.domain.repository.GoogleFontRepository

class GoogleFontRepositoryImpl @Inject constructor(
    private val googleFontService: GoogleFontService,
    @Named("FONT_DIRECTORY") private val fontDirectory: String
) : GoogleFontRepository {

    /**
     * Each family is offered with its regular file (or its first one when it has no regular).
     */
    override suspend fun getGoogleFonts(): ApiResult<List<GoogleFontModel>> = try {
        // Families with no file at all are dropped by mapNotNull.
        val fonts = googleFontService.getFonts().items.mapNotNull { font ->
            (font.files["regular"] ?: font.files.values.firstOrNull())?.let {
                // The menu file falls back to the chosen file when absent.
                GoogleFontModel(font.family, it, font.menu ?: it)
            }
        }
        ApiResult.Success(fonts)
    } catch (e: Exception) {
        ApiResult.Failure(e)
    }

    /**
     * Saves the file as "<fontName>.<extension of the url>" in the font directory.
     */
    override suspend fun downloadFont(fontName: String, fontUrl: String): ApiResult<Unit> = try {
        val body = googleFontService.downloadFont(fontUrl)
        // The extension comes from the URL's last path segment: abc.woff2 gives woff2, and a
        // segment without a dot gives ttf.
        val extension = fontUrl.substringAfterLast('/').substringAfterLast('.', "ttf")
        // Written on the IO dispatcher; an existing file of the same name is overwritten.
        withContext(Dispatchers.IO) {
            body.byteStream().use { input ->
                File(fontDirectory, "$fontName.$extension").outputStream().use { input.copyTo(it) }
            }
        }
        ApiResult.Success(Unit)
    } catch (e: Exception) {
        ApiResult.Failure(e)
    }
}
