/*
 * Pairs a font's title with its stored location as plain value data.
 */
package qwf.ammarptn.com.qwf.ui.screen

data class RemoveFontDataHolder(
    val title: String,
    val fontLocation: String
)
