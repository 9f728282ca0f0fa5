/*
 * Returns the downloaded fonts list from LocalResourceRepository as it comes; any sorting,
 * filtering or handling of an empty list is left to the repository or the caller.
 */
package qwf.ammarptn.com.qwf.domain.usecase

import javax.inject.Inject
import qwf.ammarptn.com.qwf.domain.entity.DownloadedFontModel
import qwf.ammarptn.com.qwf.domain.repository.LocalResourceRepository

class GetDownloadedFontsUseCase @Inject constructor(
    private val localResourceRepository: LocalResourceRepository
) {

    suspend operator fun invoke(): List<DownloadedFontModel> {
        return localResourceRepository.getDownloadedFonts()
    }
}
