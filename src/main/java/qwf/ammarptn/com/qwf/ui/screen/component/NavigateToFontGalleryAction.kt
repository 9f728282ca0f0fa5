/*
 * Zero-argument action that forwards every call to the gallery-navigation callback.
 */
package qwf.ammarptn.com.qwf.ui.screen.component

private class NavigateToFontGalleryAction(
    private val onNavigateToFontGallery: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onNavigateToFontGallery()
    }
}
