/*
 * Holds the Compose state for watch face settings, downloaded fonts and watch connection status,
 * and forwards each change to its matching use case inside viewModelScope. Setting changes write
 * the new value into watchFaceData before sending it, so the UI shows it at once. Color and
 * text-size changes are debounced: each has a stored Job that is cancelled and relaunched on every
 * call, so only the last value in a burst is sent. Until getWatchData succeeds, watchFaceData
 * holds the default WatchFaceData values.
 */
package qwf.ammarptn.com.qwf.ui.screen

import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import qwf.ammarptn.com.qwf.data.WatchDataResult
import qwf.ammarptn.com.qwf.domain.entity.DownloadedFontModel
import qwf.ammarptn.com.qwf.domain.entity.WatchFaceData
import qwf.ammarptn.com.qwf.domain.usecase.DeleteFontUseCase
import qwf.ammarptn.com.qwf.domain.usecase.GetCurrentFontUseCase
import qwf.ammarptn.com.qwf.domain.usecase.GetDownloadedFontsUseCase
import qwf.ammarptn.com.qwf.domain.usecase.GetWatchDataUseCase
import qwf.ammarptn.com.qwf.domain.usecase.IsWatchConnectedUseCase
import qwf.ammarptn.com.qwf.domain.usecase.SetCurrentFontUseCase
import qwf.ammarptn.com.qwf.domain.usecase.UpdateColorUseCase
import qwf.ammarptn.com.qwf.domain.usecase.UpdateDateFormatUseCase
import qwf.ammarptn.com.qwf.domain.usecase.UpdateDateTextSizeUseCase
import qwf.ammarptn.com.qwf.domain.usecase.UpdateFontUseCase
import qwf.ammarptn.com.qwf.domain.usecase.UpdateTimeFormatUseCase
import qwf.ammarptn.com.qwf.domain.usecase.UpdateTimeTextSizeUseCase

class ConfigViewModel @Inject constructor(
    private val updateColorUseCase: UpdateColorUseCase,
    private val getDownloadedFontsUseCase: GetDownloadedFontsUseCase,
    private val getWatchDataUseCase: GetWatchDataUseCase,
    private val updateTimeFormatUseCase: UpdateTimeFormatUseCase,
    private val updateTimeTextSizeUseCase: UpdateTimeTextSizeUseCase,
    private val updateDateTextSizeUseCase: UpdateDateTextSizeUseCase,
    private val updateDateFormatUseCase: UpdateDateFormatUseCase,
    private val updateFontUseCase: UpdateFontUseCase,
    private val getCurrentFontUseCase: GetCurrentFontUseCase,
    private val setCurrentFontUseCase: SetCurrentFontUseCase,
    private val isWatchConnectedUseCase: IsWatchConnectedUseCase,
    private val deleteFontUseCase: DeleteFontUseCase
) : ViewModel() {

    /**
     * Filled only by getDownloadedFonts, which clears it and adds the use case result, so it never
     * keeps entries from an earlier load.
     */
    var downloadedFontList: SnapshotStateList<DownloadedFontModel> = mutableStateListOf()

    // default values of watchFaceData
    var watchFaceData: MutableState<WatchFaceData> = mutableStateOf<WatchFaceData>(WatchFaceData())
    /**
     * Starts as Loading, and init then sets it to Connected or Error. A failed getWatchData also
     * sets it to Error, even after init reported Connected.
     */
    var isWatchConnected = mutableStateOf<WatchConnectionState>(WatchConnectionState.Loading)

    /**
     * Each pending job covers one debounced send. The next call of the same kind cancels it while
     * it is still in its 500 ms delay.
     */
    var updateColorJob: Job? = null
    var updateTimeTextJob: Job? = null
    var updateDateTextJob: Job? = null

    init {
        viewModelScope.launch {
            val connected = isWatchConnectedUseCase.invoke()
            if (connected) {
                isWatchConnected.value = WatchConnectionState.Connected
            } else {
                isWatchConnected.value = WatchConnectionState.Error
            }
        }
    }

    fun getWatchData() {
        viewModelScope.launch {
            when (val result = getWatchDataUseCase.invoke()) {
                is WatchDataResult.Failure -> {
                    isWatchConnected.value = WatchConnectionState.Error
                }

                is WatchDataResult.Success -> {
                    // The font family comes from getCurrentFontUseCase rather than from the watch
                    // result, replacing whatever value that result carried.
                    watchFaceData.value =
                        result.data.copy(currentFontFamily = getCurrentFontUseCase.invoke())
                }
            }
        }
    }

    fun updateColor(newColor: Int) {
        watchFaceData.value = watchFaceData.value.copy(primaryColor = newColor)
        // For example, updateColor(A) followed 200 ms later by updateColor(B) cancels A's job
        // during its delay. Only B is sent, about 700 ms after the first call, while the UI showed
        // A and then B at once.
        updateColorJob?.cancel()
        updateColorJob = viewModelScope.launch {
            delay(500)
            updateColorUseCase.invoke(newColor)
        }
    }

    fun getDownloadedFonts() {
        viewModelScope.launch {
            // The list is cleared before the use case runs, so it stays empty while the fonts are
            // being fetched.
            downloadedFontList.clear()
            downloadedFontList.addAll(getDownloadedFontsUseCase.invoke())
        }
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("ConfigScreen", "onCleared: ")
    }

    fun updateTimeFormat(isTwelveFormat: Boolean) {
        // Time format is sent right away, with no debounce, since the value does not change in
        // bursts the way slider values do.
        viewModelScope.launch {
            watchFaceData.value = watchFaceData.value.copy(timeFormat12 = isTwelveFormat)
            updateTimeFormatUseCase.invoke(isTwelveFormat)
        }
    }

    fun updateTimeTextSize(size: Int) {
        // Cancelling first drops any older size still waiting. A rapid series of sizes therefore
        // sends only the last one.
        updateTimeTextJob?.cancel()
        watchFaceData.value = watchFaceData.value.copy(timeTextSize = size)

        updateTimeTextJob = viewModelScope.launch {
            delay(500)
            updateTimeTextSizeUseCase.invoke(size)
        }
    }

    fun updateDateTextSize(size: Int) {
        updateDateTextJob?.cancel()
        watchFaceData.value = watchFaceData.value.copy(dateTextSize = size)

        updateDateTextJob = viewModelScope.launch {
            delay(500)
            updateDateTextSizeUseCase.invoke(size)
        }
    }

    fun updateDateFormat(newDateFormat: String) {
        viewModelScope.launch {
            watchFaceData.value = watchFaceData.value.copy(dateFormat = newDateFormat)
            updateDateFormatUseCase.invoke(newDateFormat)
        }
    }

    /**
     * Sent at once, without the delay used by updateTimeTextSize; a size still waiting to be sent
     * is dropped, so it cannot undo the reset.
     */
    fun resetTimeText() {
        updateTimeTextJob?.cancel()
        viewModelScope.launch {
            watchFaceData.value = watchFaceData.value.copy(timeTextSize = 25)
            updateTimeTextSizeUseCase.invoke(25)
        }
    }

    /**
     * Works like resetTimeText, but resets the date text to 10 instead of 25 and drops any date
     * size still waiting to be sent.
     */
    fun resetDateText() {
        updateDateTextJob?.cancel()
        viewModelScope.launch {
            watchFaceData.value = watchFaceData.value.copy(dateTextSize = 10)
            updateDateTextSizeUseCase.invoke(10)
        }
    }

    fun onSelectFont(fontLocation: String) {
        watchFaceData.value = watchFaceData.value.copy(currentFontFamily = fontLocation)
        // The font is stored as the current one before updateFontUseCase sends it, and these two
        // calls run one after the other.
        viewModelScope.launch {
            setCurrentFontUseCase.invoke(fontLocation)
            updateFontUseCase.invoke(fontLocation)
        }
    }

    fun deleteFont(fontLocation: String) {
        viewModelScope.launch {
            deleteFontUseCase.invoke(fontLocation)
            // Runs only after the delete has finished, then launches its own coroutine that
            // reloads downloadedFontList.
            getDownloadedFonts()
        }
    }
}
