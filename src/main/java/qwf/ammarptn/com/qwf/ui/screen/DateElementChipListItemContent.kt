/*
 * Shows one chip for the list item at the given index. When a chip is removed, it rebuilds the
 * date pattern from the remaining elements and reports that pattern through the callback.
 */
package qwf.ammarptn.com.qwf.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import java.time.format.DateTimeFormatter

internal class DateElementChipListItemContent(
    private val items: List<String>,
    private val dateFormatArrayList: List<String>,
    private val onUpdateNewFormat: (String) -> Unit,
    private val dateFormat: String
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val text = items[index]
        DateElementChip(
            text = text,
            index = index,
            onRemove = { i ->
                val newList = dateFormatArrayList.toMutableList()
                newList.removeAt(i)
                // Keep the previous format if the remaining elements no longer form a valid pattern
                try {
                    // The ofPattern call only checks the pattern, and its result is dropped; for
                    // example, removing index 1 from ["dd", "/", "MM"] joins to "ddMM", which
                    // parses and is then sent.
                    DateTimeFormatter.ofPattern(newList.joinToString(""))
                    onUpdateNewFormat(newList.joinToString(""))
                } catch (e: IllegalArgumentException) {
                    onUpdateNewFormat(dateFormat)
                }
            }
        )
    }
}
