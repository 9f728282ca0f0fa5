/*
 * Stores the current font location and a session count; only the two font calls suspend.
 */
package qwf.ammarptn.com.qwf.domain.repository

interface SharePrefRepository {
    suspend fun setCurrentFontLocation(fontLocation: String)

    suspend fun getCurrentFont(): String

    fun setCurrentSession(time: Int)

    fun getCurrentSession(): Int
}
