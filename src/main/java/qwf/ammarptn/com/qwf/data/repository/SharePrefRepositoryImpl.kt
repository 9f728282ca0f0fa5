/*
 * Keeps the chosen font's path and a session number in the injected SharedPreferences under the
 * two companion keys.
 */
package qwf.ammarptn.com.qwf.data.repository

import android.content.SharedPreferences
import javax.inject.Inject
import qwf.ammarptn.com.qwf.domain.repository.SharePrefRepository

class SharePrefRepositoryImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : SharePrefRepository {

    override suspend fun setCurrentFontLocation(fontLocation: String) {
        // apply writes to disk in the background, while reads in this process see the value at
        // once.
        sharedPreferences.edit().putString(KEY_CURRENT_FONT, fontLocation).apply()
    }

    /**
     * An empty string when no font was chosen yet.
     */
    override suspend fun getCurrentFont(): String =
        sharedPreferences.getString(KEY_CURRENT_FONT, "") ?: ""

    override fun setCurrentSession(time: Int) {
        sharedPreferences.edit().putInt(KEY_CURRENT_SESSION, time).apply()
    }

    /**
     * Returns 0 when no session was stored.
     */
    override fun getCurrentSession(): Int = sharedPreferences.getInt(KEY_CURRENT_SESSION, 0)

    companion object {
        const val KEY_CURRENT_FONT = "CURRENT_FONT"
        const val KEY_CURRENT_SESSION = "CURRENT_SESSION"
    }
}
