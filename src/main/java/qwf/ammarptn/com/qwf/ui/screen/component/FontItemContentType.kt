/*
 * Content-type lookup for a font list that yields null for every index, though reading items still
 * throws for an out-of-range index.
 */
package qwf.ammarptn.com.qwf.ui.screen.component

import qwf.ammarptn.com.qwf.domain.entity.DownloadedFontModel

private class FontItemContentType(
    private val items: List<DownloadedFontModel>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
