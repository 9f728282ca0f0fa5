/*
 * Passes both queries straight to WatchManagerService with no caching or catching, so each call
 * makes a new request and service exceptions reach the caller.
 */
package qwf.ammarptn.com.qwf.data.repository

import javax.inject.Inject
import qwf.ammarptn.com.qwf.data.services.WatchManagerService
import qwf.ammarptn.com.qwf.domain.entity.CompatibleWatchesModel
import qwf.ammarptn.com.qwf.domain.entity.WatchGalleryModel
import qwf.ammarptn.com.qwf.domain.repository.WatchGalleryRepository

class WatchGalleryRepositoryImpl @Inject constructor(
    private val watchManagerService: WatchManagerService
) : WatchGalleryRepository {

    override suspend fun getWatchFaceGallery(): WatchGalleryModel =
        watchManagerService.getWatchFaceGallery()

    override suspend fun getCompatibleWatches(): CompatibleWatchesModel =
        watchManagerService.getCompatibleWatches()
}
