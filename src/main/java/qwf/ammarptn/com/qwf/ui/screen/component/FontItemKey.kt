/*
 * Builds a lazy-list item key by passing each index and the font model stored there to the
 * supplied key function.
 */
package qwf.ammarptn.com.qwf.ui.screen.component

import qwf.ammarptn.com.qwf.domain.entity.DownloadedFontModel

private class FontItemKey(
    private val key: (Int, DownloadedFontModel) -> Any,
    private val items: List<DownloadedFontModel>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
