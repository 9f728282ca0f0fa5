/*
 * Lists and deletes the downloaded font files in the injected font directory, doing the file work
 * on the IO dispatcher.
 */
package qwf.ammarptn.com.qwf.data.repository

import java.io.File
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qwf.ammarptn.com.qwf.domain.entity.DownloadedFontModel
import qwf.ammarptn.com.qwf.domain.repository.LocalResourceRepository

class LocalResourceRepositoryImpl @Inject constructor(
    @Named("FONT_DIRECTORY") private val fontDirectory: String
) : LocalResourceRepository {

    /**
     * The font directory's files by name; a font's title is its file name without extension.
     */
    override suspend fun getDownloadedFonts(): List<DownloadedFontModel> = withContext(Dispatchers.IO) {
        // listFiles returns null for a missing or unreadable folder, which becomes an empty list.
        // Roboto.ttf becomes the title Roboto.
        File(fontDirectory).listFiles().orEmpty().filter { it.isFile }.sortedBy { it.name }
            .map { DownloadedFontModel(it.nameWithoutExtension, it.absolutePath) }
    }

    override suspend fun deleteFont(fontLocation: String) {
        // The result of delete is ignored, so a missing file is not reported.
        withContext(Dispatchers.IO) { File(fontLocation).delete() }
    }
}
