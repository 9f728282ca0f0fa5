/*
 * Long-tap action that, when invoked, passes the bound font model's title and then its location to
 * the callback.
 */
package qwf.ammarptn.com.qwf.ui.screen.component

import qwf.ammarptn.com.qwf.domain.entity.DownloadedFontModel

internal class LongTapFontAction(
    private val onLongTapFont: (String, String) -> Unit,
    private val item: DownloadedFontModel
) : () -> Unit {
    override fun invoke() {
        onLongTapFont(item.title, item.fontLocation)
    }
}
