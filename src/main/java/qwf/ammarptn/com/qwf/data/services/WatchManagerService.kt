/*
 * Retrofit GET endpoints relative to the base URL, returning the watch face gallery and the
 * compatible watches.
 */
package qwf.ammarptn.com.qwf.data.services

import qwf.ammarptn.com.qwf.domain.entity.CompatibleWatchesModel
import qwf.ammarptn.com.qwf.domain.entity.WatchGalleryModel
import retrofit2.http.GET

interface WatchManagerService {
    @GET("watchfaces")
    suspend fun getWatchFaceGallery(): WatchGalleryModel

    @GET("compatible_watches")
    suspend fun getCompatibleWatches(): CompatibleWatchesModel
}
