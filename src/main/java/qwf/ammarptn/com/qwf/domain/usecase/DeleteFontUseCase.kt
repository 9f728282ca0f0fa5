/*
 * Passes font deletion by location straight to LocalResourceRepository, with no checks, so an
 * empty or unknown location reaches the repository unchanged.
 */
package qwf.ammarptn.com.qwf.domain.usecase

import javax.inject.Inject
import qwf.ammarptn.com.qwf.domain.repository.LocalResourceRepository

class DeleteFontUseCase @Inject constructor(
    private val localResourceRepository: LocalResourceRepository
) {

    suspend operator fun invoke(fontLocation: String) {
        return localResourceRepository.deleteFont(fontLocation)
    }
}
