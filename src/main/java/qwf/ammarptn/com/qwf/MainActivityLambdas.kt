/*
 * Navigation destination bodies that ignore the back stack entry and always render one fixed
 * screen.
 */
package qwf.ammarptn.com.qwf

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import qwf.ammarptn.com.qwf.ui.screen.FontGalleryScreen
import qwf.ammarptn.com.qwf.ui.screen.SupportScreen

val supportScreenContent: @Composable() (NavBackStackEntry) -> Unit = { SupportScreen() }

val fontGalleryScreenContent: @Composable() (NavBackStackEntry) -> Unit = { FontGalleryScreen() }
