/*
 * Draws a dark grey screen whose only working element is a top bar back button that pops the
 * navigation back stack. The body content lambda is empty.
 */
package qwf.ammarptn.com.qwf.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

/**
 * TopAppBar is part of Material 3's experimental API, so calling it requires this opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScreen(navController: NavController) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        // In a preview, the icon is skipped and the button has nothing visible
                        // inside it. On a device, the arrow is drawn. Either way, a tap calls
                        // popBackStack.
                        if (LocalInspectionMode.current) {
                            // Nothing is drawn in preview mode
                        } else {
                            Icon(
                                Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.DarkGray,
                    navigationIconContentColor = Color.White,
                )
            )
        },
        containerColor = Color.DarkGray
    ) {

    }
}

/**
 * The preview gets a fresh controller from rememberNavController, so a tap on back has no earlier
 * destination to pop to.
 */
@Preview
@Composable
fun AboutScreenPreview() {
    AboutScreen(navController = rememberNavController())
}
