package qwf.ammarptn.com.qwf

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import qwf.ammarptn.com.qwf.stubs.GoogleFontsServer
import qwf.ammarptn.com.qwf.stubs.WatchManagerServer

/** Jobs 2 and 11 to 16: the screens ConfigScreen's bar leads to, the servers, rate and review. */
@RunWith(AndroidJUnit4::class)
class ScreensTest {
    /**
     * An empty rule starts no activity itself; each test launches MainActivity through
     * ActivityScenario, and the rule finds that activity's Compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun startServers() {
        WatchManagerServer.start()
        // start() copies all three fonts back on every call, so a font deleted by one test (see
        // aFontTheServerNoLongerHoldsFailsToDownload) is served again in the next; the server
        // itself is created only once.
        GoogleFontsServer.start()
    }

    private fun launch() = ActivityScenario.launch(MainActivity::class.java)

    /**
     * Polls for up to 10 seconds until at least one node has exactly this text, and throws a
     * ComposeTimeoutException if none appears.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** How light a text that sets no colour of its own is drawn: 0 black to 1 white. */
    private fun textLuminance(text: String): Float {
        val layouts = mutableListOf<TextLayoutResult>()
        // onNodeWithText fails unless exactly one node matches, and the action adds that node's
        // layout to the list.
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        // single() fails unless exactly one layout was added; the colour is read from the layout's
        // input style.
        return layouts.single().layoutInput.style.color.luminance()
    }

    /**
     * Only the config screen has the Font style button, so finding it proves that navigation went
     * back there.
     */
    private fun backToConfig() = compose.onNodeWithContentDescription("Font style").assertExists()

    @Test
    fun supportScreenShowsSupport() {
        launch().use {
            compose.onNodeWithContentDescription("Support").performClick()
            // Light on the dark window.
            assertTrue(textLuminance("Support") > 0.5f)
        }
    }

    @Test
    fun watchFaceGalleryListsTheServersFacesAndOpensGooglePlay() {
        launch().use {
            compose.onNodeWithContentDescription("Watch face gallery").performClick()
            waitForText("Orbit")
            compose.onNodeWithText("Willow").assertExists()
            compose.onNodeWithText("Free").assertExists()
            // A $ before a digit starts no Kotlin template, so this is the literal price text;
            // tapping it should open that face's store page.
            compose.onNodeWithText("$1.99").performClick()
            // nextStartedActivity hands back the oldest intent that Robolectric recorded as
            // started and removes it from the list.
            assertEquals(Uri.parse("market://details?id=com.example.watchface.orbit"), shadowOf(app).nextStartedActivity.data)
        }
    }

    @Test
    fun withoutAStoreAppGooglePlayOpensAsAWebPage() {
        // Only this http store page is given a handling browser.
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=qwf.ammarptn.com.qwf"))
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        shadowOf(app).checkActivities(true)
        launch().use {
            compose.onNodeWithContentDescription("Rate").performClick()
            assertEquals(web.data, shadowOf(app).nextStartedActivity.data)
        }
    }

    @Test
    fun rateOpensGooglePlayForTheApp() {
        launch().use {
            compose.onNodeWithContentDescription("Rate").performClick()
            assertEquals(Uri.parse("market://details?id=qwf.ammarptn.com.qwf"), shadowOf(app).nextStartedActivity.data)
        }
    }

    @Test
    fun watchFaceGalleryWithoutTheServerAsksToCheckTheConnection() {
        // Binding to port 0 takes a free port, and the socket is closed at once, so connections to
        // that port are refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        galleryFrom("http://127.0.0.1:$closedPort/") { waitForText("Please check your connection") }
    }

    @Test
    fun watchFaceGalleryAnsweredWithoutAListStopsLoading() {
        val noList = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path gets a 200 reply with the two-byte body {} and a matching declared length:
        // valid JSON that holds no list.
        noList.createContext("/") { it.sendResponseHeaders(200, 2); it.responseBody.use { body -> body.write("{}".toByteArray()) } }
        noList.start()
        try {
            galleryFrom("http://127.0.0.1:${noList.address.port}/") {
                waitForText("Willow Watch Faces?")
                // Waits for Loading to disappear, then makes sure no connection error took its
                // place. An answer without a list ends the loading without being treated as a
                // failure.
                compose.waitUntil(10000) { compose.onAllNodesWithText("Loading").fetchSemanticsNodes().isEmpty() }
                assertTrue(compose.onAllNodesWithText("Please check your connection").fetchSemanticsNodes().isEmpty())
            }
        } finally {
            // stop(0) closes the server at once instead of waiting for open exchanges to finish.
            noList.stop(0)
        }
    }

    private fun galleryFrom(url: String, check: () -> Unit) {
        val base = System.getProperty("watchManagerBaseUrl")
        System.setProperty("watchManagerBaseUrl", url)
        try {
            launch().use {
                compose.onNodeWithContentDescription("Watch face gallery").performClick()
                check()
            }
        } finally {
            System.setProperty("watchManagerBaseUrl", base)
        }
    }

    @Test
    fun fontGallerySearchesAndDownloadsAFontThatThenShowsOnTheFontPanel() {
        launch().use {
            compose.onNodeWithContentDescription("Font gallery").performClick()
            waitForText("ع DejaVu Serif")
            // Dark on the white font cards.
            assertTrue(textLuminance("ع DejaVu Serif") < 0.5f)
            // The uppercase query still finds Sans Mono and hides Serif, so the filter ignores
            // case.
            compose.onNode(hasSetTextAction()).performTextInput("MONO")
            compose.onNodeWithText("ع DejaVu Sans Mono").assertExists()
            assertTrue(compose.onAllNodesWithText("ع DejaVu Serif").fetchSemanticsNodes().isEmpty())
            // This is the clickable node inside the search field. Serif is tapped right after it,
            // so tapping it must bring back the full list.
            compose.onNode(hasClickAction() and hasAnyAncestor(hasSetTextAction())).performClick()
            compose.onNodeWithText("ع DejaVu Serif").performClick()
            waitForText("Done")
            // A downloaded font is stored as fonts/<family>.ttf under the app's files directory.
            assertTrue(File(app.filesDir, "fonts/DejaVu Serif.ttf").exists())
            compose.onNodeWithText("Done").assertExists()
        }
        // A second launch shows that the downloaded font lasts beyond the first activity. The font
        // panel lists it by its plain family name, without the prefix the gallery cards use.
        launch().use {
            compose.onNodeWithContentDescription("Font style").performClick()
            compose.onNodeWithText("DejaVu Serif").assertExists()
        }
    }

    @Test
    fun aFontTheServerNoLongerHoldsFailsToDownload() {
        launch().use {
            compose.onNodeWithContentDescription("Font gallery").performClick()
            waitForText("ع DejaVu Sans")
            // The list was already loaded, but the server's copy is now gone. Its /fonts/ handler
            // answers 404, so the download must end in Failed.
            File(GoogleFontsServer.FONTS.toFile(), "DejaVu Sans.ttf").delete()
            compose.onNodeWithText("ع DejaVu Sans").performClick()
            waitForText("Failed")
        }
    }

    @Test
    fun termsOfServiceLoadThePrivacyPolicyWithJavaScriptAndBackReturns() {
        launch().use { scenario ->
            compose.onNodeWithContentDescription("Terms of service").performClick()
            // Waits for the tap to take effect before the view tree is searched for the WebView.
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val webView = find(activity.window.decorView) as WebView
                // The shadow records the last URL given to loadUrl; no page is fetched.
                assertEquals("https://watchfaces.example/privacy/qwf/privacy_policy.html", shadowOf(webView).lastLoadedUrl)
                assertTrue(webView.settings.javaScriptEnabled)
            }
            compose.onNodeWithContentDescription("Back").performClick()
            backToConfig()
        }
    }

    /**
     * Searches depth-first in child order and returns the first WebView found, or null when there
     * is none; the cast above then fails.
     */
    private fun find(view: View): View? = if (view is WebView) view else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    @Test
    fun aboutHasABackButtonThatReturns() {
        launch().use {
            compose.onNodeWithContentDescription("About").performClick()
            // onNode needs exactly one clickable node, so the About screen's back button must be
            // its only one.
            compose.onNode(hasClickAction()).performClick()
            backToConfig()
        }
    }

    @Test
    fun inAppReviewRunsOnlyAtTheFifthSessionAndResetsTheCount() {
        // Each pair is the stored count before a start and the count after it. A stored 3 becomes
        // 4. A stored 4 is the fifth start: the review runs and the count resets to 0. A stored 5
        // goes on to 6 with no review.
        for ((stored, after) in listOf(3 to 4, 4 to 0, 5 to 6)) {
            prefs.edit().putInt("CURRENT_SESSION", stored).commit()
            // waitForIdle lets the start's work finish before the count is read.
            launch().use { compose.waitForIdle() }
            // The default -1 tells a missing key apart from a reset to 0.
            assertEquals("after a start with $stored sessions", after, prefs.getInt("CURRENT_SESSION", -1))
        }
    }
}
