// Start: not a test. Robolectric is this app's host here, and the README's start command runs this
// class under it: it launches the activity named by -Dactivity (default MainActivity), lets it
// settle, prints the texts on the screen and saves a screenshot as target/<activity>.png. The
// stand-in servers are started first and the app's server settings pointed at them.
package qwf.ammarptn.com.qwf

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import qwf.ammarptn.com.qwf.stubs.GoogleFontsServer
import qwf.ammarptn.com.qwf.stubs.PromoServer
import qwf.ammarptn.com.qwf.stubs.StandInWatch
import qwf.ammarptn.com.qwf.stubs.WatchManagerServer

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val name = System.getProperty("activity") ?: "MainActivity"
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName("qwf.ammarptn.com.qwf.$name") as Class<Activity>
        WatchManagerServer.start()
        GoogleFontsServer.start()
        PromoServer.start()
        // The device plays sounds: any sound is taken as one second long.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // ConfigActivity is opened by the companion app with the paired watch and the watch face.
        val context = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(context, activityClass)
            .putExtra("android.support.wearable.watchface.extra.PEER_ID", StandInWatch.NODE_ID)
            .putExtra("android.support.wearable.watchface.extra.WATCH_FACE_COMPONENT", ComponentName(context, "$name.WatchFace"))
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            settle()
            scenario.onActivity { activity ->
                val root = activity.window.decorView
                println("---- texts on the screen of $name ----")
                texts(root).forEach { println(it) }
                ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
                    println("---- dialog ----")
                    texts(dialog.window!!.decorView).forEach { println(it) }
                }
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                val file = File("target/$name.png")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("---- screenshot: ${file.absolutePath} ----")
            }
        }
    }

    /** Lets background work post back and the screen redraw, on Robolectric's paused main looper. */
    private fun settle() {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun texts(view: View): List<String> = when {
        view is RootForTest -> {
            // A Scaffold composes its bars and content only when it is measured: measure first, as
            // drawing the screenshot does, so the texts never lag behind what it shows.
            view.measureAndLayoutForTest()
            semanticsTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun semanticsTexts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "[$it]" }) +
            node.children.flatMap { semanticsTexts(it) }
}
