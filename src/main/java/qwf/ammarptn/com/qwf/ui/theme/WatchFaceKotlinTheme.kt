package qwf.ammarptn.com.qwf.ui.theme

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * The dark scheme. Text that sets no colour of its own reads light on the dark window, and dark on
 * white surfaces, which contentColorFor matches as the inverse surface.
 */
@Composable
fun WatchFaceKotlinTheme(content: @Composable () -> Unit) {
    val colorScheme = darkColorScheme(inverseSurface = Color.White)
    MaterialTheme(colorScheme = colorScheme) {
        CompositionLocalProvider(LocalContentColor provides colorScheme.onBackground, content = content)
    }
}
