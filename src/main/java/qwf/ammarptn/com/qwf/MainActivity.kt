/*
 * Hosts the app's Compose navigation graph and drives an in-app review prompt. onCreate counts a
 * session, then builds a NavHost starting at "config" whose screens get callbacks for moving
 * between routes or opening a store listing. Each onResume requests review info and launches the
 * review flow only when the injected use case allows, resetting the threshold once the flow
 * completes. Store listings open through a market URI, with a web URL fallback.
 */
package qwf.ammarptn.com.qwf

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import qwf.ammarptn.com.qwf.domain.usecase.IncreaseSessionUseCase
import qwf.ammarptn.com.qwf.domain.usecase.ResetReviewThresholdUseCase
import qwf.ammarptn.com.qwf.domain.usecase.ShouldShowReviewUseCase
import qwf.ammarptn.com.qwf.ui.screen.AboutScreen
import qwf.ammarptn.com.qwf.ui.screen.ConfigScreen
import qwf.ammarptn.com.qwf.ui.screen.TermOfServiceScreen
import qwf.ammarptn.com.qwf.ui.screen.WatchFaceGalleryScreen
import qwf.ammarptn.com.qwf.ui.theme.WatchFaceKotlinTheme

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var reviewManager: ReviewManager
    /**
     * Holds the ReviewInfo from the latest successful request; it stays null until one succeeds
     * and is overwritten on later successes.
     */
    private var reviewInfo: ReviewInfo? = null

    @Inject
    lateinit var increaseSessionUseCase: IncreaseSessionUseCase

    @Inject
    lateinit var shouldShowReviewUseCase: ShouldShowReviewUseCase

    @Inject
    lateinit var resetReviewThresholdUseCase: ResetReviewThresholdUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called on every onCreate, before setContent; savedInstanceState is not checked, so
        // recreation after a configuration change counts again.
        increaseSessionUseCase()

        setContent {
            WatchFaceKotlinTheme {
                val navController = rememberNavController()
                NavHost(navController, startDestination = "config") {
                    composable("config") {
                        // Arguments are positional: the six lambdas go to support, watch face
                        // gallery, font gallery, terms, about and this app's own store page, so
                        // reordering ConfigScreen's parameters would silently swap destinations.
                        ConfigScreen(
                            Modifier.fillMaxSize(),
                            { navController.navigate("support") },
                            { navController.navigate("watch_face_gallery") },
                            { navController.navigate("font_gallery") },
                            { navController.navigate("term_of_service") },
                            { navController.navigate("about") },
                            { openGooglePlay("qwf.ammarptn.com.qwf") }
                        )
                    }
                    composable("support") {
                        // Passes this route's back stack entry on to the content function.
                        supportScreenContent(it)
                    }
                    composable("watch_face_gallery") {
                        // Gallery items open whatever appId the screen supplies through the same
                        // store helper used for this app.
                        WatchFaceGalleryScreen(navController, { appId -> openGooglePlay(appId) })
                    }
                    composable("term_of_service") {
                        TermOfServiceScreen(navController)
                    }
                    composable("about") {
                        AboutScreen(navController)
                    }
                    composable("font_gallery") {
                        fontGalleryScreenContent(it)
                    }

                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so review info is requested each time; whether a prompt shows is
        // left to the use case.
        showInAppReviewDialog()
    }

    private fun showInAppReviewDialog() {
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewInfo = task.result
                // Checked only after the request succeeds, so review info is fetched even when no
                // prompt is due.
                if (shouldShowReviewUseCase()) {
                    reviewInfo?.let { reviewInfo ->
                        val flow = reviewManager.launchReviewFlow(this@MainActivity, reviewInfo)
                        // The listener ignores the outcome, so the threshold resets whether or not
                        // the user actually left a review.
                        flow.addOnCompleteListener { _ ->
                            resetReviewThresholdUseCase()
                        }
                    }
                }
            }
        }
    }

    fun openGooglePlay(appId: String) {
        // Starting an activity from applicationContext rather than the Activity is why
        // FLAG_ACTIVITY_NEW_TASK is added to both intents.
        try {
            applicationContext.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appId")
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed app handles market URIs; the same appId is sent as a web
            // URL instead.
            applicationContext.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$appId")
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

}
