/*
 * Loads the watch face gallery through WatchGalleryRepository; with no result wrapper, any
 * exception from the repository reaches the caller.
 */
package qwf.ammarptn.com.qwf.domain.usecase

import javax.inject.Inject
import qwf.ammarptn.com.qwf.domain.entity.WatchGalleryModel
import qwf.ammarptn.com.qwf.domain.repository.WatchGalleryRepository

class GetWatchGalleryUseCase @Inject constructor(
    private var watchGalleryRepository: WatchGalleryRepository
) {

    suspend operator fun invoke(): WatchGalleryModel {
        return watchGalleryRepository.getWatchFaceGallery()
    }
}
