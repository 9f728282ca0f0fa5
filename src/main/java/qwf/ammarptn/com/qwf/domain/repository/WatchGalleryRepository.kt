/*
 * Suspend contract that loads the watch face gallery and the compatible watches list, returning
 * the models directly without a result wrapper.
 */
package qwf.ammarptn.com.qwf.domain.repository

import qwf.ammarptn.com.qwf.domain.entity.CompatibleWatchesModel
import qwf.ammarptn.com.qwf.domain.entity.WatchGalleryModel

interface WatchGalleryRepository {
    suspend fun getWatchFaceGallery(): WatchGalleryModel
    suspend fun getCompatibleWatches(): CompatibleWatchesModel
}
