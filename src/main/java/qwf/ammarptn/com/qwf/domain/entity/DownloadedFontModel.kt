/*
 * Pairs a font title with a font location string; both are required and read-only.
 */
package qwf.ammarptn.com.qwf.domain.entity

data class DownloadedFontModel(
    val title: String,
    val fontLocation: String
)
