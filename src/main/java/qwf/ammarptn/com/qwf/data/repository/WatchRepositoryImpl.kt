/*
 * Sends watch-face settings from the phone to watches over the Wearable Data Layer, and reads the
 * current settings back. Most setters find the watch nodes that are reachable and advertise the
 * capability. Each packs one key into a DataMap, turns it into bytes once, and sends one message
 * per node on the feature path in parallel. Three setters target one given watch id and do not
 * wait on the send. The font travels as an Asset inside a data item. getWatchData reads the data
 * item of the first reachable node and turns any error into a Failure.
 */
package qwf.ammarptn.com.qwf.data.repository

import android.net.Uri
import android.util.Log
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.PutDataMapRequest
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import qwf.ammarptn.com.qwf.data.WatchDataResult
import qwf.ammarptn.com.qwf.domain.entity.WatchFaceData
import qwf.ammarptn.com.qwf.domain.repository.WatchRepository

/**
 * The injected pathWithFeature serves two roles: it is the message path for every setting, and it
 * is the data-item path that getWatchData reads.
 */
class WatchRepositoryImpl @Inject constructor(
    private val messageClient: MessageClient,
    private val dataClient: DataClient,
    private val capabilityClient: CapabilityClient,
    @Named("PATH_WITH_FEATURE") private val pathWithFeature: String
) : WatchRepository {

    /**
     * Update and sync to [DataClient] to register a font file.
     * @param fontFile path of the font file
     * */
    override suspend fun updateFont(fontFile: String) {
        val configAsset = createAssetFromFontFile(File(fontFile))
        val putDataMapReq = PutDataMapRequest.create(FONT_PATH).apply {
            // The timestamp makes every request's content different, so the Data Layer treats it
            // as a change and syncs it even when the same font is sent again.
            dataMap.putLong("time", Date().time)
            dataMap.putAsset(FONT_KEY, configAsset)
        }

        // Urgent requests are delivered right away instead of being batched.
        putDataMapReq.setUrgent()
        val putDataReq = putDataMapReq.asPutDataRequest()
        // Suspends until the item is stored; a failed Task throws out of updateFont.
        dataClient.putDataItem(putDataReq).await()
    }

    /**
     * Sends the time format flag to the given watch.
     */
    override fun updateIsMilitaryFormat(watchId: String, isMilitaryFormat: Boolean) {
        val data = DataMap()
        // The key holds the 12-hour flag, so the value is inverted: isMilitaryFormat = true writes
        // false.
        data.putBoolean(KEY_12_TIME_FORMAT, !isMilitaryFormat)
        // The returned Task is not awaited, so this returns before delivery and does not surface
        // send failures.
        messageClient.sendMessage(watchId, pathWithFeature, data.toByteArray())
    }

    override suspend fun updateDateFormat(dateFormat: String) {
        withContext(Dispatchers.IO) {
            // FILTER_REACHABLE keeps only connected nodes with the capability. With none, no
            // message is sent and the call returns normally.
            val capInfo = capabilityClient.getCapability(
                WEAR_CAPABILITY,
                CapabilityClient.FILTER_REACHABLE
            ).await()

            val nodes = capInfo.nodes
            val data = DataMap()
            data.putString(KEY_DATE_FORMAT, dateFormat)
            // Serialised once and shared by every node's send.
            val bData = data.toByteArray()

            // Each async block only starts a send and yields its Task. So awaitAll finishes once
            // every send is issued, not when it is delivered.
            nodes.map {
                async {
                    messageClient.sendMessage(it.id, pathWithFeature, bData)
                }
            }.awaitAll()
        }
    }

    /**
     * Same lookup and fan-out as updateDateFormat, carrying KEY_COLOR, the key getWatchData reads
     * back as primaryColor.
     */
    override suspend fun updateColor(color: Int) {
        withContext(Dispatchers.IO) {
            val capInfo = capabilityClient.getCapability(
                WEAR_CAPABILITY,
                CapabilityClient.FILTER_REACHABLE
            ).await()

            val nodes = capInfo.nodes
            val data = DataMap()
            data.putInt(KEY_COLOR, color)
            val bData = data.toByteArray()

            nodes.map {
                async {
                    messageClient.sendMessage(it.id, pathWithFeature, bData)
                }
            }.awaitAll()
        }
    }

    /**
     * Same fan-out pattern, carrying the time text size.
     */
    override suspend fun updateTimeTextSize(size: Int) {
        withContext(Dispatchers.IO) {
            val capInfo = capabilityClient.getCapability(
                WEAR_CAPABILITY,
                CapabilityClient.FILTER_REACHABLE
            ).await()

            val nodes = capInfo.nodes
            val data = DataMap()
            data.putInt(KEY_TIME_TEXT_SIZE, size)
            val bData = data.toByteArray()

            nodes.map {
                async {
                    messageClient.sendMessage(it.id, pathWithFeature, bData)
                }
            }.awaitAll()
        }
    }

    /**
     * Same fan-out pattern, carrying the date text size.
     */
    override suspend fun updateDateTextSize(size: Int) {
        withContext(Dispatchers.IO) {
            val capInfo = capabilityClient.getCapability(
                WEAR_CAPABILITY,
                CapabilityClient.FILTER_REACHABLE
            ).await()

            val nodes = capInfo.nodes
            val data = DataMap()
            data.putInt(KEY_DATE_TEXT_SIZE, size)
            val bData = data.toByteArray()

            nodes.map {
                async {
                    messageClient.sendMessage(it.id, pathWithFeature, bData)
                }
            }.awaitAll()
        }
    }

    /**
     * Writes twelveFormat as is, to the same key that updateIsMilitaryFormat writes inverted. Here
     * true means 12-hour time.
     */
    override suspend fun updateTimeFormat(twelveFormat: Boolean) {
        withContext(Dispatchers.IO) {
            val capInfo = capabilityClient.getCapability(
                WEAR_CAPABILITY,
                CapabilityClient.FILTER_REACHABLE
            ).await()

            val nodes = capInfo.nodes
            val data = DataMap()
            data.putBoolean(KEY_12_TIME_FORMAT, twelveFormat)
            val bData = data.toByteArray()

            nodes.map {
                async {
                    messageClient.sendMessage(it.id, pathWithFeature, bData)
                }
            }.awaitAll()
        }
    }

    /**
     * Returns the reachable capable nodes rather than a flag. An empty list means no watch is
     * reachable.
     */
    override suspend fun isWatchConnected(): List<Node> = withContext(Dispatchers.IO) {
        val capInfo = capabilityClient.getCapability(
            WEAR_CAPABILITY,
            CapabilityClient.FILTER_REACHABLE
        ).await()
        capInfo.nodes.toList()
    }


    /**
     * Same fan-out pattern, carrying the burn-in protection flag.
     */
    override suspend fun updateBurnInProtect(isEnable: Boolean) {
        withContext(Dispatchers.IO) {
            val capInfo = capabilityClient.getCapability(
                WEAR_CAPABILITY,
                CapabilityClient.FILTER_REACHABLE
            ).await()

            val nodes = capInfo.nodes
            val data = DataMap()
            data.putBoolean(KEY_BURN_IN_PROTECT, isEnable)
            val bData = data.toByteArray()

            nodes.map {
                async {
                    messageClient.sendMessage(it.id, pathWithFeature, bData)
                }
            }.awaitAll()
        }
    }

    override fun sendFontResetRequest(watchId: String) {
        val data = DataMap()
        // Sent only to the given watch, with its Task not awaited, like updateIsMilitaryFormat.
        data.putInt(KEY_FONT_RESET, 1)
        messageClient.sendMessage(watchId, pathWithFeature, data.toByteArray())
    }

    override suspend fun getWatchData(): WatchDataResult<WatchFaceData> {
        return try {
            val capInfo = capabilityClient.getCapability(
                WEAR_CAPABILITY,
                CapabilityClient.FILTER_REACHABLE
            ).await()

            Log.d("getWatchData", "getWatchData: ${capInfo.nodes}")

            val uri = Uri.Builder()
                .scheme("wear")
                .path(pathWithFeature)
                .authority(capInfo.nodes.first().id)
                .build()

            // A null result means no item exists at that URI, which leaves dataMapItem null.
            val dataMapItem = dataClient.getDataItem(uri).await()?.let {
                DataMapItem.fromDataItem(it).dataMap
            }

        if (dataMapItem == null) {
            Log.d("getWatchData", "getWatchData: null")
            // Caught by this method's own catch, so callers receive a Failure rather than an
            // exception.
            throw Exception("watchData empty on null")
        }

        // Missing keys read as 0 or false; only the date format has an explicit fallback.
        // primaryColor comes from the key that updateColor writes.
        val watchFaceData = WatchFaceData(
            primaryColor = dataMapItem.getInt(KEY_COLOR),
            timeTextSize = dataMapItem.getInt(KEY_TIME_TEXT_SIZE),
            dateTextSize = dataMapItem.getInt(KEY_DATE_TEXT_SIZE),
            showComplication = dataMapItem.getBoolean(KEY_SHOW_COMPLICATION),
            dateFormat = dataMapItem.getString(KEY_DATE_FORMAT) ?: "dd/MM/yyyy",
            timeFormat12 = dataMapItem.getBoolean(KEY_12_TIME_FORMAT),
            burnInProtect = dataMapItem.getBoolean(KEY_BURN_IN_PROTECT)
        )

        return WatchDataResult.Success(watchFaceData)
    } catch (e: Exception) {
            // Every exception, including no reachable node or a failed Task, maps to the same
            // Failure message, and the original cause is not kept.
            WatchDataResult.Failure(error = Exception("watchData empty on null"))
        }
    }

    /**
     * Sends only to the given watch without awaiting. getWatchData reads this key back as
     * showComplication.
     */
    override fun toggleComplications(watchId: String, isShow: Boolean) {
        val data = DataMap()
        data.putBoolean(KEY_SHOW_COMPLICATION, isShow)
        messageClient.sendMessage(watchId, pathWithFeature, data.toByteArray())
    }

    private fun createAssetFromFontFile(fontFile: File): Asset {
        // The buffer is sized from the file length cast to Int. A missing file reports length 0,
        // giving an empty buffer and an empty asset.
        val byteStream: ByteArray = ByteArray(fontFile.length().toInt())
        var fs: FileInputStream? = null
        try {

            /** Read the file  */
            fs = FileInputStream(fontFile)
            // One read call may fill fewer bytes than the buffer holds; any unfilled tail stays
            // zero.
            fs.read(byteStream)
        } catch (fnfe1: FileNotFoundException) {
            println("File Not Found.")
        } catch (ioe1: IOException) {
            // Read errors are only printed, and the method still builds an asset from whatever
            // bytes the buffer holds.
            println("Error Reading The File.")
        }finally {
            try {
                // Closing runs on both success and failure, and any close error is ignored.
                fs?.close()
            } catch (ioe: IOException) {
            }
        }
        return Asset.createFromBytes(byteStream);
    }



    companion object {
        /**
         * Only nodes advertising this capability are found by the lookups above.
         */
        private const val WEAR_CAPABILITY = "holo_wear"

        /**
         * FONT_KEY and FONT_PATH are used only by updateFont; the other keys travel in messages on
         * pathWithFeature.
         */
        const val FONT_KEY = "font"
        const val FONT_PATH = "/font/holo"
        /**
         * The stored value is true for 12-hour time, as both updateTimeFormat and
         * updateIsMilitaryFormat write it.
         */
        const val KEY_12_TIME_FORMAT = "NON_MILITARY_TIME"
        const val KEY_BURN_IN_PROTECT = "BURN_IN_PROTECT"
        const val KEY_COLOR = "COLOR"
        const val KEY_DATE_TEXT_SIZE = "DATE_TEXT_SIZE"
        const val KEY_TIME_TEXT_SIZE = "TIME_TEXT_SIZE"
        const val KEY_SHOW_COMPLICATION = "SHOW_COMPLICATION"
        /**
         * The same key is written by updateDateFormat and read by getWatchData, which falls back
         * to dd/MM/yyyy when it is absent.
         */
        const val KEY_DATE_FORMAT = "DATE_FORMAT_V2"
        /**
         * Only sendFontResetRequest writes this key, and getWatchData does not read it.
         */
        const val KEY_FONT_RESET = "FONT_RESET"
    }
}
