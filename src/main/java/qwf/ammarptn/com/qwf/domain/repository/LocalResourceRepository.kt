/*
 * Suspend contract for reading the downloaded fonts and deleting one font by its location string.
 */
package qwf.ammarptn.com.qwf.domain.repository

import qwf.ammarptn.com.qwf.domain.entity.DownloadedFontModel

interface LocalResourceRepository {
    suspend fun getDownloadedFonts(): List<DownloadedFontModel>
    suspend fun deleteFont(fontLocation: String)
}
