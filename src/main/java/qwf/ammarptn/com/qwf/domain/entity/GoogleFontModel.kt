/*
 * Holds a font's title, download URL and preview URL, all required and read-only.
 */
package qwf.ammarptn.com.qwf.domain.entity

data class GoogleFontModel(
    val title: String,
    val downloadUrl: String,
    val fontPreviewUrl: String
)
