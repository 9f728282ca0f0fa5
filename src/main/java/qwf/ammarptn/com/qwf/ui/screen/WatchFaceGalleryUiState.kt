/*
 * Three singleton gallery screen states: Loading, Error, Default.
 */
package qwf.ammarptn.com.qwf.ui.screen

sealed class WatchFaceGalleryUiState {
    object Loading : WatchFaceGalleryUiState()
    object Error : WatchFaceGalleryUiState()
    object Default : WatchFaceGalleryUiState()
}
