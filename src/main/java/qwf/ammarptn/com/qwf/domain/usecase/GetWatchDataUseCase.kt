/*
 * Requests the current watch face settings from WatchRepository and passes back its
 * WatchDataResult as it comes, leaving the caller to handle each result case.
 */
package qwf.ammarptn.com.qwf.domain.usecase

import javax.inject.Inject
import qwf.ammarptn.com.qwf.data.WatchDataResult
import qwf.ammarptn.com.qwf.domain.entity.WatchFaceData
import qwf.ammarptn.com.qwf.domain.repository.WatchRepository

class GetWatchDataUseCase @Inject constructor(
    private val watchRepository: WatchRepository
) {
    suspend operator fun invoke(): WatchDataResult<WatchFaceData> {

        return watchRepository.getWatchData()

    }



}
