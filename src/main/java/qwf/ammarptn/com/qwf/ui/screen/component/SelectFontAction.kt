/*
 * Click action that passes only the bound font model's location, not its title, to the selection
 * callback.
 */
package qwf.ammarptn.com.qwf.ui.screen.component

import qwf.ammarptn.com.qwf.domain.entity.DownloadedFontModel

internal class SelectFontAction(
    private val onSelectFont: (String) -> Unit,
    private val item: DownloadedFontModel
) : () -> Unit {
    override fun invoke() {
        onSelectFont(item.fontLocation)
    }
}
