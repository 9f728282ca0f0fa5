/*
 * Reports whether any watch node is reachable, mapping a non-empty node list to true.
 */
package qwf.ammarptn.com.qwf.domain.usecase

import android.util.Log
import javax.inject.Inject
import qwf.ammarptn.com.qwf.domain.repository.WatchRepository

class IsWatchConnectedUseCase @Inject constructor(
    private val watchRepository: WatchRepository
) {

    suspend operator fun invoke(): Boolean {

        return try {
            val nodes =watchRepository.isWatchConnected()
            Log.d("IsWatchConnectedUseCase", "invoke: $nodes")
            nodes.isNotEmpty()
        } catch (e: Exception) {
            false
        }

    }


}
