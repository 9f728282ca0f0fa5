/*
 * Shows one fixed web page full-screen inside a Compose scaffold, under a dark-gray top bar whose
 * only control is a back arrow. The web view state remembered at the top is passed to the WebView
 * in the body, and the back arrow leaves the screen by popping the navigation back stack.
 */
package qwf.ammarptn.com.qwf.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TermOfServiceScreen(navController: NavController) {
    val state = rememberWebViewState(url = "https://watchfaces.example/privacy/qwf/privacy_policy.html")

    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = {
                        navController.popBackStack()
                    }) {
                        // The empty title leaves the arrow as the bar's only content, and the
                        // content description gives screen readers a label for it.
                        Icon(Icons.Filled.ArrowBackIos, contentDescription = "Back")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.DarkGray,
                    navigationIconContentColor = Color.White,
                )
            )
        },
        containerColor = Color.DarkGray,
        content = { innerPadding ->
            Box(modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()) {
                // Inner padding keeps the page below the top bar, and JavaScript is enabled in
                // onCreated, once for each Android WebView created.
                WebView(
                    state = state,
                    modifier = Modifier.fillMaxSize(),
                    onCreated = { webView ->
                        webView.settings.javaScriptEnabled = true
                    }
                )
            }
        }
    )
}
