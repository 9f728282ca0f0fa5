/*
 * Holds the font gallery's state. It loads the font list once at construction, keeps the full
 * result in fontData and shows a filtered copy in fontList. It also runs font downloads and
 * reports their progress through downloadFontState. Filtering and clearing always rebuild fontList
 * from fontData, so fontData must stay the unfiltered source.
 */
package qwf.ammarptn.com.qwf.ui.screen

import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import qwf.ammarptn.com.qwf.data.ApiResult
import qwf.ammarptn.com.qwf.domain.entity.GoogleFontModel
import qwf.ammarptn.com.qwf.domain.usecase.DownloadGoogleFontUseCase
import qwf.ammarptn.com.qwf.domain.usecase.GetGoogleFontsUseCase

@HiltViewModel
class FontGalleryViewModel @Inject constructor(
    private val getGoogleFontsUseCase: GetGoogleFontsUseCase,
    private val downloadGoogleFontUseCase: DownloadGoogleFontUseCase
) : ViewModel() {

    // original data
    var fontData: List<GoogleFontModel> = emptyList()
    /**
     * The observable list the UI reads. Its contents are replaced, never reassigned, so observers
     * keep the same instance.
     */
    val fontList = mutableStateListOf<GoogleFontModel>()

    val downloadFontState = mutableStateOf<DownloadFontState>(DownloadFontState.DefaultState)


    init {
        // The fetch starts as soon as the ViewModel is created, and fontList stays empty until it
        // succeeds.
        getGoogleFont()

    }

    private fun getGoogleFont() {
        viewModelScope.launch {
            val response = getGoogleFontsUseCase.invoke()
            when (response) {
                is ApiResult.Success<*> -> {
                    fontData = response.data as List<GoogleFontModel>
                    fontList.addAll(fontData)
                }

                is ApiResult.Failure -> {

                }

                else -> {

                }
            }
        }
    }

    fun downloadFont(
        fontName: String, fontUrl: String
    ) {
        viewModelScope.launch {
            // This is set before the suspend call so the UI shows progress while it runs. It then
            // ends as the success or fail state.
            downloadFontState.value = DownloadFontState.DownloadingState
            when (downloadGoogleFontUseCase.invoke(fontName, fontUrl)) {
                is ApiResult.Success<*> -> {
                    downloadFontState.value = DownloadFontState.SuccessState
                }

                is ApiResult.Failure -> {
                    downloadFontState.value = DownloadFontState.FailState
                }

                else -> {

                }
            }
        }
    }

    fun filterFont(fontName: String) {
        // Matches a case-insensitive substring of the title, so "rob" matches "Roboto", and an
        // empty query matches every font.
        val filteredList = fontData.filter { it.title.contains(fontName, true) }
        fontList.clear()
        fontList.addAll(filteredList)
    }

    fun clearFilter() {
        fontList.clear()
        fontList.addAll(fontData)
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("FontGalleryViewModel", "FontGalleryViewModel onCleared: ")
    }


}
