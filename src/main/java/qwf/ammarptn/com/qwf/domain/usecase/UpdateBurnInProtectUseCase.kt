/*
 * Forwards the burn-in protection flag to WatchRepository.updateBurnInProtect unchanged, returning
 * nothing that reports success or failure.
 */
package qwf.ammarptn.com.qwf.domain.usecase

import javax.inject.Inject
import qwf.ammarptn.com.qwf.domain.repository.WatchRepository

class UpdateBurnInProtectUseCase @Inject constructor(
    private val watchRepository: WatchRepository
) {
    suspend operator fun invoke(isEnable: Boolean) {

        watchRepository.updateBurnInProtect(isEnable)

    }

}
