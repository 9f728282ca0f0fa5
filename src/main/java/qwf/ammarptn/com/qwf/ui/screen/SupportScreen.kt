/*
 * Renders a placeholder support screen that shows only the text "Support".
 */
package qwf.ammarptn.com.qwf.ui.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun SupportScreen() {
    Text("Support")
}
