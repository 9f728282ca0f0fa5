/*
 * Starts MainActivity under Robolectric and checks that the config screen's Support and Rate
 * buttons show. It also checks the CURRENT_SESSION count in the default preferences: one start
 * raises it to 1, and a stored 6 is left at 6.
 */
package qwf.ammarptn.com.qwf

import android.preference.PreferenceManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())

    @Test
    fun startShowsConfigScreenAndCountsTheSessionUpToItsCap() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithContentDescription("Support").assertExists()
            compose.onNodeWithContentDescription("Rate").assertExists()
        }
        // The count was unset (read as 0) before this test's first start, so one start gives 1.
        assertEquals(1, prefs.getInt("CURRENT_SESSION", 0))
        prefs.edit().putInt("CURRENT_SESSION", 6).commit()
        // The activity is launched and closed at once, so the count can only come from the start
        // itself and not from using the screen.
        ActivityScenario.launch(MainActivity::class.java).close()
        assertEquals(6, prefs.getInt("CURRENT_SESSION", 0))
    }
}
