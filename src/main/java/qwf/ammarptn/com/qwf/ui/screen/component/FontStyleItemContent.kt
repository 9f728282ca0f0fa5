/*
 * Renders one lazy-list row by looking up the font model at the given index and showing it as a
 * FontCard. A click forwards the font location to the selection callback, and a long click
 * forwards the title and location.
 */
package qwf.ammarptn.com.qwf.ui.screen.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import qwf.ammarptn.com.qwf.domain.entity.DownloadedFontModel

private class FontStyleItemContent(
    private val items: List<DownloadedFontModel>,
    private val onSelectFont: (String) -> Unit,
    private val onLongTapFont: (String, String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Keying remember on the callback and the item keeps the same action object across
        // recompositions until either one changes, so FontCard receives a stable lambda.
        val onClick = remember(onSelectFont, item) { SelectFontAction(onSelectFont, item) }
        val onLongTap = remember(onLongTapFont, item) { LongTapFontAction(onLongTapFont, item) }
        FontCard(
            modifier = Modifier,
            fontName = item.title,
            fontLocation = item.fontLocation,
            onCardClick = onClick,
            onLongClick = onLongTap
        )
    }
}
