/*
 * Confirm handler for the delete-font sheet. It deletes the font at the stored target's location
 * through the view model, then closes the sheet.
 */
package qwf.ammarptn.com.qwf.ui.screen

import androidx.compose.runtime.MutableState

class DeleteFontConfirmAction(
    private val configViewModel: ConfigViewModel,
    private val targetFontToDelete: MutableState<RemoveFontDataHolder>,
    private val openDeleteFontBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        configViewModel.deleteFont(targetFontToDelete.value.fontLocation)
        openDeleteFontBottomSheet.value = false
    }
}
