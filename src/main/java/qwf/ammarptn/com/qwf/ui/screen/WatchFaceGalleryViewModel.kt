/*
 * Loads the watch face gallery once, when the view model is created, and exposes it to Compose as
 * an observable list and a UI state. Results from the use case become display models, with missing
 * text turned into empty strings, and are appended to the list. The state goes to Loading, then to
 * Default, or to Error if anything throws.
 */
package qwf.ammarptn.com.qwf.ui.screen

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import qwf.ammarptn.com.qwf.domain.usecase.GetWatchGalleryUseCase
import qwf.ammarptn.com.qwf.ui.screen.model.WatchGalleryUiModel
import javax.inject.Inject

@HiltViewModel
class WatchFaceGalleryViewModel @Inject constructor(private val getWatchGalleryUseCase: GetWatchGalleryUseCase) : ViewModel() {

    var watchFaceList = mutableStateListOf<WatchGalleryUiModel>()

    var uiState = mutableStateOf<WatchFaceGalleryUiState>(WatchFaceGalleryUiState.Default)

    init {
        getWatchGallery()
    }

    private fun getWatchGallery() {
        viewModelScope.launch {
            try {
                // This is set inside the coroutine, so Loading replaces the field's initial
                // Default before the use case is called.
                uiState.value = WatchFaceGalleryUiState.Loading
                getWatchGalleryUseCase()?.let {
                    // Null entries are dropped by mapNotNull. A price of 0.0 shows as Free, and
                    // any other price gets a dollar sign and two decimals in the default locale,
                    // so 4.5 becomes $4.50.
                    it.watchfaceList?.let { watchFaceList ->
                        val watchfaceGalleryUiModels = watchFaceList.mapNotNull { watchface ->
                            watchface?.let { w ->
                                WatchGalleryUiModel(
                                    title = w.title ?: "",
                                    imageUrl = w.url ?: "",
                                    appId = w.appId ?: "",
                                    price = if(w.price == 0.0) "Free" else "$${"%.2f".format(w.price)}"
                                )
                            }
                        }
                        this@WatchFaceGalleryViewModel.watchFaceList.addAll(watchfaceGalleryUiModels)
                    }
                }
                // Also without a list, so the screen shows an empty gallery rather than loading.
                uiState.value = WatchFaceGalleryUiState.Default
            }
            catch (e: Exception){
                uiState.value = WatchFaceGalleryUiState.Error
            }
        }
    }

}
