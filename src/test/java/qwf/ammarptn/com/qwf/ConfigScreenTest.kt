/*
 * Drives the Compose ConfigScreen opened from MainActivity on a tall Robolectric screen, with
 * StandInWatch holding the watch's config and the messages sent to it. The main looper runs only
 * when told: launch waits for the configured screen, advance moves simulated time and then waits
 * for Compose to settle, and waitFor repeats 10 ms steps until a condition holds. The delayed
 * sends of colour and slider values need those steps. Each test closes its scenario with use, and
 * config is read again on every access.
 */
package qwf.ammarptn.com.qwf

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.preference.PreferenceManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertRangeInfoEquals
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.DataMap
import com.larswerkman.holocolorpicker.ColorPicker
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import qwf.ammarptn.com.qwf.stubs.StandInWatch

/** Jobs 3 to 10: ConfigScreen from MainActivity, with the stand-in watch (on a tall screen, so the panels show whole). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h1200dp")
class ConfigScreenTest {
    /**
     * The rule is empty because ActivityScenario launches the activity, and the rule only finds
     * its Compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val watch get() = StandInWatch.get()
    private val config get() = watch.dataMap(StandInWatch.NODE_ID, StandInWatch.CONFIG_PATH)

    private fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also {
        // Waiting for the "Font style" button waits for the configured screen rather than the
        // no-watch text.
        compose.waitUntil(5000) { compose.onAllNodesWithContentDescription("Font style").fetchSemanticsNodes().isNotEmpty() }
        // The picker's first colour is sent 500 ms after it is set; let that send finish.
        advance(600)
        // Adds a real pause on top of simulated time, for work that idling the main looper does
        // not finish.
        Thread.sleep(200)
    }

    private fun advance(millis: Long) {
        // Runs every main-looper task due within the next millis of simulated time, then lets
        // Compose settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        compose.waitForIdle()
    }

    /**
     * Each poll moves 10 ms of simulated time. waitUntil fails the test if the condition stays
     * false for 5 s of real time.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(5000) { advance(10); condition() }

    @Test
    fun connectedWatchShowsTheConfigurationAndAnUnreachableOneTheNoWatchState() {
        // The first launch must reach the configured screen. After it closes, an unreachable watch
        // must give the no-watch text.
        launch().close()
        watch.setReachable(false)
        showsNoWatch()
    }

    @Test
    fun aFailedWatchReadShowsTheNoWatchState() {
        // Without a stored config, the read fails and the screen shows the same text as for an
        // unreachable watch.
        watch.removeConfig()
        showsNoWatch()
    }

    private fun showsNoWatch() = ActivityScenario.launch(MainActivity::class.java).use {
        compose.waitUntil(5000) { compose.onAllNodesWithText("No watch connected").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun readsTheWatchSettingsIntoThePanels() {
        // The values are stored before launch, so the label and chips can only come from the read.
        // DateElementChip names each cancel icon "Remove " plus its chip text, and "yyyy-MM"
        // yields chips that include "yyyy" and "-".
        watch.putConfig(DataMap().apply { putInt("TIME_TEXT_SIZE", 40); putString("DATE_FORMAT_V2", "yyyy-MM") })
        launch().use {
            compose.onNodeWithContentDescription("Font style").performClick()
            compose.onNodeWithText("Time Text Size : 40").assertExists()
            compose.onNodeWithContentDescription("Date format").performClick()
            compose.onNodeWithContentDescription("Remove yyyy").assertExists()
            compose.onNodeWithContentDescription("Remove -").assertExists()
        }
    }

    /**
     * Native graphics makes drawing into a Bitmap produce real pixels, which the preview check
     * reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedColourRedrawsThePreviewAndReachesTheWatchOnlyAfterThePicksStop() {
        launch().use { scenario ->
            val before = watch.messages().size
            lateinit var picker: ColorPicker
            scenario.onActivity { picker = it.findViewById<ColorPicker>(R.id.picker)!! }
            // The picks are 100 ms apart. The 300 ms after the loop leaves 400 ms since the last
            // pick, under the 500 ms delay, so nothing is sent. The next 200 ms passes the delay.
            for (color in listOf(0xFF00FF00.toInt(), 0xFF0000FF.toInt(), 0xFFFF0000.toInt())) {
                picker.color = color
                advance(100)
            }
            advance(300)
            assertEquals(before, watch.messages().size)
            advance(200)
            waitFor { watch.messages().size > before }
            // Only the last pick is sent, as a single message.
            assertEquals(listOf(0xFFFF0000.toInt()), watch.messages().drop(before).map { it.getInt("COLOR") })
            assertEquals(0xFFFF0000.toInt(), config.getInt("COLOR"))
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                val location = IntArray(2).also { picker.getLocationInWindow(it) }
                // Counts pure red pixels in a square half the picker's width, centred on it. A 400
                // px picker gives 200 by 200, or 40000 pixels, of which more than 50 must be red.
                val r = picker.width / 4
                val cx = location[0] + picker.width / 2
                val cy = location[1] + picker.height / 2
                val red = (cx - r until cx + r).sumOf { x -> (cy - r until cy + r).count { y -> bitmap.getPixel(x, y) == 0xFFFF0000.toInt() } }
                assertTrue("the preview draws in the picked colour", red > 50)
            }
        }
    }

    @Test
    fun timeFormatIsSentToTheWatch() {
        launch().use {
            compose.onNodeWithContentDescription("Time format").performClick()
            // Choosing 24h sets NON_MILITARY_TIME to false.
            compose.onNodeWithText("24h").performClick()
            waitFor { !config.getBoolean("NON_MILITARY_TIME") }
        }
    }

    @Test
    fun dateFormatChipsAppendAndRemoveElements() {
        launch().use {
            compose.onNodeWithContentDescription("Date format").performClick()
            // Starting from the default "dd/MM/yyyy", an element chip and then a separator chip
            // each append to the end.
            compose.onNodeWithText("+ EEE").performClick()
            waitFor { config.getString("DATE_FORMAT_V2") == "dd/MM/yyyyEEE" }
            compose.onNodeWithText("+ -").performClick()
            waitFor { config.getString("DATE_FORMAT_V2") == "dd/MM/yyyyEEE-" }
            // Index 0 is the first of the two "/" chips, so only the slash after "dd" goes.
            compose.onAllNodesWithContentDescription("Remove /")[0].performClick()
            waitFor { config.getString("DATE_FORMAT_V2") == "ddMM/yyyyEEE-" }
        }
    }

    @Test
    fun removingAChipThatLeavesAnInvalidPatternKeepsTheFormat() {
        // Starting from "dd/d", removing the "/" chip still sends a message, but the stored format
        // stays "dd/d" and the chip remains.
        watch.putConfig(DataMap().apply { putString("DATE_FORMAT_V2", "dd/d") })
        launch().use {
            compose.onNodeWithContentDescription("Date format").performClick()
            val before = watch.messages().size
            compose.onNodeWithContentDescription("Remove /").performClick()
            waitFor { watch.messages().size > before }
            assertEquals("dd/d", config.getString("DATE_FORMAT_V2"))
            compose.onNodeWithContentDescription("Remove /").assertExists()
        }
    }

    @Test
    fun textSizeSlidersAreSentAfterTheyStopAndResetAtOnce() {
        launch().use {
            compose.onNodeWithContentDescription("Font style").performClick()
            // The first slider at 25 on a 0 to 100 range is the time size, and it is moved to 40.
            compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo(25f, 0f..100f)))[0]
                .performSemanticsAction(SemanticsActions.SetProgress) { it(40f) }
            // 400 ms later the watch still holds 25. Another 100 ms passes the send delay, and 40
            // arrives.
            advance(400)
            assertEquals(25, config.getInt("TIME_TEXT_SIZE"))
            advance(100)
            waitFor { config.getInt("TIME_TEXT_SIZE") == 40 }
            // Reset sends the default 25 without waiting for the delay.
            compose.onAllNodesWithText("Reset")[0].performClick()
            waitFor { config.getInt("TIME_TEXT_SIZE") == 25 }
            compose.onNodeWithText("Time Text Size : 25").assertExists()
            // A reset moves its slider too, and a size still waiting to be sent does not undo it.
            for ((index, key, size) in listOf(Triple(0, "TIME_TEXT_SIZE", 25), Triple(1, "DATE_TEXT_SIZE", 10))) {
                // For each slider, a move to 60 followed at once by Reset must show the default.
                // After 600 ms of simulated time plus a real pause, the watch must still hold that
                // default, not 60. The date size default is 10.
                val slider = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))[index]
                slider.performSemanticsAction(SemanticsActions.SetProgress) { it(60f) }
                compose.onAllNodesWithText("Reset")[index].performClick()
                slider.assertRangeInfoEquals(ProgressBarRangeInfo(size.toFloat(), 0f..100f))
                advance(600)
                Thread.sleep(300)
                assertEquals(size, config.getInt(key))
            }
        }
    }

    @Test
    fun downloadedFontIsSentOnTapAndDeletedFromTheLongTapSheet() {
        val context = ApplicationProvider.getApplicationContext<HoloApplication>()
        val font = File(context.filesDir, "fonts/Demo.ttf")
        font.parentFile!!.mkdirs()
        // The copied font sits under filesDir/fonts, and the screen lists it by its name without
        // the extension, "Demo".
        File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf").copyTo(font)
        launch().use {
            compose.onNodeWithContentDescription("Font style").performClick()
            compose.onNodeWithText("Demo").performClick()
            // A tap sends a data item from the local node at "/font/holo" with a single asset
            // holding the file's bytes, and stores the file's path as CURRENT_FONT.
            waitFor { watch.dataMap(StandInWatch.LOCAL_NODE_ID, "/font/holo") != null }
            assertEquals(Asset.createFromBytes(font.readBytes()), watch.assets(StandInWatch.LOCAL_NODE_ID, "/font/holo").values.single())
            assertEquals(font.absolutePath, PreferenceManager.getDefaultSharedPreferences(context).getString("CURRENT_FONT", null))

            // A long tap opens the delete sheet. Cancel leaves the file, and Delete removes both
            // the file and its entry.
            compose.onNodeWithText("Demo").performTouchInput { longClick() }
            compose.onNodeWithText("Cancel").performClick()
            assertTrue(font.exists())
            compose.onNodeWithText("Demo").performTouchInput { longClick() }
            compose.onNodeWithText("Delete Demo?").assertExists()
            compose.onNodeWithText("Delete").performClick()
            waitFor { compose.onAllNodesWithText("Demo").fetchSemanticsNodes().isEmpty() }
            assertFalse(font.exists())
        }
    }
}
