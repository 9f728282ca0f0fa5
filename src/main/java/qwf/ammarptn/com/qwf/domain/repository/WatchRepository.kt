/*
 * Contract for reading the watch face data and pushing each setting change to the watch; the
 * update calls suspend, while the three calls taking a watch id are plain functions.
 */
package qwf.ammarptn.com.qwf.domain.repository

import com.google.android.gms.wearable.Node
import qwf.ammarptn.com.qwf.data.WatchDataResult
import qwf.ammarptn.com.qwf.domain.entity.WatchFaceData

interface WatchRepository {
    suspend fun getWatchData(): WatchDataResult<WatchFaceData>

    suspend fun updateFont(fontLocation: String)
    suspend fun updateColor(color: Int)
    suspend fun updateTimeTextSize(size: Int)
    suspend fun updateDateTextSize(size: Int)
    suspend fun updateTimeFormat(twelveFormat: Boolean)
    suspend fun updateDateFormat(dateFormat: String)
    suspend fun updateBurnInProtect(isEnable: Boolean)

    /**
     * Returns the node list rather than a Boolean; IsWatchConnectedUseCase treats a non-empty list
     * as connected.
     */
    suspend fun isWatchConnected(): List<Node>

    fun updateIsMilitaryFormat(watchId: String, isMilitaryFormat: Boolean)

    fun sendFontResetRequest(watchId: String)

    fun toggleComplications(watchId: String, isShow: Boolean)
}
