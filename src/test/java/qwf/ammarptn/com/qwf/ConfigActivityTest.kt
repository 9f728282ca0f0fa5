/*
 * Drives ConfigActivity under Robolectric, launched with the extras a companion app passes,
 * against StandInWatch and PromoServer. After touching the screen, each test reads the watch's
 * config data map back through the config getter, checks the preview through watchFaceDemoView's
 * text methods, and reads dialogs and started activities from Robolectric shadows. The rating
 * tests depend on the count Rating keeps in preferences, so the number of checkIfMeetCondition
 * calls made before launch decides whether the rate dialog shows.
 */
package qwf.ammarptn.com.qwf

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.RadioButton
import android.widget.Switch
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ammarptn.promolibrary.ControlActivity
import com.ammarptn.watchfacelist.WatchFaceListActivity
import com.google.android.gms.auth.api.signin.GoogleSignInApi
import com.google.android.gms.wearable.DataMap
import com.larswerkman.holocolorpicker.ColorPicker
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import qwf.ammarptn.com.qwf.stubs.PromoServer
import qwf.ammarptn.com.qwf.stubs.ShadowAuth
import qwf.ammarptn.com.qwf.stubs.StandInWatch

/** Jobs 17 to 23: ConfigActivity launched as the companion app does, with the stand-in watch. */
@RunWith(AndroidJUnit4::class)
class ConfigActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * This is a getter, so each read fetches the map again and sees the latest write to the watch.
     */
    private val config get() = StandInWatch.get().dataMap(StandInWatch.NODE_ID, StandInWatch.CONFIG_PATH)

    @Before
    fun setUp() {
        PromoServer.start()
        // Gives every media source a 1000 ms duration and no preparation delay. Robolectric's
        // MediaPlayer shadow throws for a source it has no information for.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    private fun launch(peer: String? = StandInWatch.NODE_ID): ConfigActivity {
        val intent = Intent(app, ConfigActivity::class.java)
            .putExtra("android.support.wearable.watchface.extra.WATCH_FACE_COMPONENT", ComponentName(app, "WatchFace"))
        // With a null peer the extra is left out, which is how the no-watch case is launched.
        if (peer != null) intent.putExtra("android.support.wearable.watchface.extra.PEER_ID", peer)
        // setup() takes the activity through create, start, resume and becoming visible, so its
        // dialogs and listeners exist on return.
        return Robolectric.buildActivity(ConfigActivity::class.java, intent).setup().get()
    }

    /**
     * The non-null assertion makes a missing view fail the test at the lookup, not at a later use.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    /**
     * The preview is the first child of demo_layout.
     */
    private fun demo(activity: Activity) = activity.view<android.view.ViewGroup>(R.id.demo_layout).getChildAt(0) as watchFaceDemoView

    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById<View>(id)!!

    @Test
    fun withAPairedWatchTheStoredConfigFillsTheScreen() {
        // The config is stored before launch, so the values on screen can only come from reading
        // the watch.
        StandInWatch.get().putConfig(DataMap().apply {
            putInt("COLOR", 0xFFFF0000.toInt()); putBoolean("WEEKDAY", true); putBoolean("BATTERY", false)
            putBoolean("NON_MILITARY_TIME", false); putString("SEPARATOR", "-"); putString("DATE_FORMAT", "YYYY/MM/DD")
        })
        val activity = launch()
        assertEquals(0xFFFF0000.toInt(), activity.view<ColorPicker>(R.id.picker).color)
        assertFalse(activity.view<Switch>(R.id.switch_show_battery).isChecked)
        assertTrue(activity.view<Switch>(R.id.show_weekday_switch).isChecked)
        assertEquals("24h", activity.view<TextView>(R.id.textView_result_time_format).text)
        // The deprecated Date constructor counts years from 1900 and months from 0. The afternoon
        // hour lets the 24-hour setting show in timeText.
        val date = Date(126, 11, 17, 15, 30)
        // The stored "YYYY/MM/DD" with separator "-" goes through dateText's split and join.
        assertEquals("2026-12-17", demo(activity).dateText(date))
        assertEquals("15:30", demo(activity).timeText(date))
        assertEquals("Thursday", demo(activity).weekdayText(date))
        assertFalse(demo(activity).showsBattery())
        // Back from another screen, the client connects again and the config is read again.
        val controller = Robolectric.buildActivity(ConfigActivity::class.java, activity.intent).setup()
        // The same intent in a second activity, cycled from pause to resume, connects again, and
        // idling the main looper runs the posted read before the checks.
        controller.pause().stop().restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // A count of one checks that reading the config again leaves a single preview in
        // demo_layout.
        assertEquals(1, controller.get().view<android.view.ViewGroup>(R.id.demo_layout).childCount)
        assertFalse(demo(controller.get()).showsBattery())
    }

    @Test
    fun withoutAPairedWatchTheNoDeviceDialogShows() {
        launch(peer = null)
        assertEquals("No device connected", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun colourSwitchesAndTimeFormatReachTheWatchAndTheDemo() {
        val activity = launch()
        // Setting the colour in code is enough, and the value is already in the config on the next
        // line, with no delay.
        activity.view<ColorPicker>(R.id.picker).color = 0xFF00FF00.toInt()
        assertEquals(0xFF00FF00.toInt(), config.getInt("COLOR"))
        // One click leaves the switch unchecked, and both the config and the preview follow it.
        activity.view<Switch>(R.id.switch_show_battery).performClick()
        assertFalse(config.getBoolean("BATTERY"))
        assertFalse(demo(activity).showsBattery())
        activity.view<Switch>(R.id.show_weekday_switch).performClick()
        assertTrue(config.getBoolean("WEEKDAY"))
        val timeFormat = activity.view<TextView>(R.id.textView_result_time_format)
        // Each tap toggles the format: first to 24h with NON_MILITARY_TIME false, then back to
        // true.
        timeFormat.performClick()
        assertEquals("24h", timeFormat.text)
        assertFalse(config.getBoolean("NON_MILITARY_TIME"))
        timeFormat.performClick()
        assertTrue(config.getBoolean("NON_MILITARY_TIME"))
    }

    @Test
    fun dateFormatAndSeparatorDialogsSendTheChosenValues() {
        val activity = launch()
        // Radio buttons map to formats by position. Each pass opens the dialog again, checks one
        // button and confirms with textView7.
        val formats = listOf(R.id.radioButton to "DD/MM/YYYY", R.id.radioButton2 to "MM/DD/YYYY", R.id.radioButton3 to "YYYY/MM/DD",
            R.id.radioButton4 to "DD/MMMM", R.id.radioButton5 to "DD", R.id.radioButton6 to "DD/MMMM/YYYY")
        for ((radio, format) in formats) {
            activity.view<View>(R.id.textView_date_format).performClick()
            (dialogView(radio) as RadioButton).isChecked = true
            dialogView(R.id.textView7).performClick()
            assertEquals(format, config.getString("DATE_FORMAT"))
        }
        val separators = listOf(R.id.radioButton to ",", R.id.radioButton2 to "-", R.id.radioButton3 to "/", R.id.radioButton4 to ".", R.id.radioButton5 to " ")
        for ((radio, separator) in separators) {
            activity.view<View>(R.id.textView_date_separator).performClick()
            // The separator dialog offers five choices, so its sixth button is hidden.
            assertEquals(View.GONE, dialogView(R.id.radioButton6).visibility)
            (dialogView(radio) as RadioButton).isChecked = true
            dialogView(R.id.textView7).performClick()
            assertEquals(separator, config.getString("SEPARATOR"))
        }
        assertEquals(" ", config.getString("SEPARATOR"))
        activity.view<View>(R.id.textView_date_separator).performClick()
        (dialogView(R.id.radioButton2) as RadioButton).isChecked = true
        // textView6 closes the dialog without sending, so the checked "-" never replaces the last
        // sent " ".
        dialogView(R.id.textView6).performClick()
        assertEquals("cancel keeps the separator", " ", config.getString("SEPARATOR"))
    }

    @Test
    fun rateDialogOnTheFifthUseOpensTheStoreAndTheMenuRatesToo() {
        // Four checks before launch make the activity's own check the fifth, which is when the
        // rate dialog shows.
        repeat(4) { Rating(app).checkIfMeetCondition() }
        val activity = launch()
        // button4 opens the store app's page for this package, and the next check returns false.
        dialogView(R.id.button4).performClick()
        assertEquals(Uri.parse("market://details?id=qwf.ammarptn.com.qwf"), shadowOf(activity).nextStartedActivity.data)
        assertFalse(Rating(app).checkIfMeetCondition())
        // The menu's rate item opens the web store page instead of the store-app link.
        shadowOf(activity).clickMenuItem(R.id.action_rate)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=qwf.ammarptn.com.qwf"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun ratingIsDueFromTheFifthUseLaterPutsItOffAndNeverOrDismissingDecide() {
        val rating = Rating(app)
        // Only the fifth of five checks is true. setRateLater restarts that count, and setNever
        // turns it off.
        assertEquals(listOf(false, false, false, false, true), List(5) { rating.checkIfMeetCondition() })
        rating.setRateLater()
        assertEquals(listOf(false, false, false, false, true), List(5) { rating.checkIfMeetCondition() })
        rating.setNever()
        assertFalse(rating.checkIfMeetCondition())

        // Clearing the "rating" preferences resets the count for the dismiss case.
        app.getSharedPreferences("rating", 0).edit().clear().commit()
        repeat(4) { Rating(app).checkIfMeetCondition() }
        launch()
        ShadowDialog.getLatestDialog().dismiss()
        // Idling runs the dialog's dismiss handling before the next check reads the count.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("a dismissed dialog counts as later", Rating(app).checkIfMeetCondition())
    }

    @Test
    fun watchFaceListOpens() {
        val activity = launch()
        activity.view<View>(R.id.watch_list_gallery).performClick()
        // The start is read from the application's shadow, not the activity's.
        assertEquals(WatchFaceListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * Polls for about 2 s of real time (100 rounds of 20 ms), idling the main looper each round so
     * results posted from PromoServer's reply reach the view. It returns the button even if it is
     * still hidden, and the claimed-email test relies on that.
     */
    private fun waitForPromo(activity: Activity): View {
        val fab = activity.view<View>(R.id.fab_promo)
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (fab.visibility == View.VISIBLE) return fab
            Thread.sleep(20)
        }
        return fab
    }

    @Test
    fun promoForAnUnclaimedEmailLeadsThroughSignInToTheControlScreen() {
        // The stored email decides what PromoServer answers. This one is unclaimed, so the promo
        // button appears.
        prefs.edit().putString("email", "new@example.com").commit()
        val activity = launch()
        val fab = waitForPromo(activity)
        assertEquals(View.VISIBLE, fab.visibility)
        fab.performClick()
        // Sign-in is started for a result. Feeding back RESULT_OK with an account replaces the
        // stored email and starts ControlActivity.
        val signIn = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
            Intent().putExtra(GoogleSignInApi.EXTRA_SIGN_IN_ACCOUNT, ShadowAuth.account("player@example.com")))
        assertEquals("player@example.com", prefs.getString("email", null))
        val control = shadowOf(app).nextStartedActivity
        assertEquals(ControlActivity::class.java.name, control.component!!.className)
        assertEquals("player@example.com", control.getStringExtra("email"))
        // ControlActivity gets the signed-in email and the sign-in type.
        assertEquals("google", control.getStringExtra("type"))
        // One simulated second lets the button hide after the hand-off.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(fab.visibility != View.VISIBLE)
    }

    @Test
    fun promoForAClaimedEmailStaysHidden() {
        prefs.edit().putString("email", "claimed@example.com").commit()
        // A claimed email keeps the button GONE even after the full wait.
        assertEquals(View.GONE, waitForPromo(launch()).visibility)
    }
}
