/*
 * Clears the shared openDeleteFontBottomSheet flag, which closes the sheet without deleting any
 * font.
 */
package qwf.ammarptn.com.qwf.ui.screen

import androidx.compose.runtime.MutableState

class DismissDeleteFontSheetAction(
    private val openDeleteFontBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openDeleteFontBottomSheet.value = false
    }
}
