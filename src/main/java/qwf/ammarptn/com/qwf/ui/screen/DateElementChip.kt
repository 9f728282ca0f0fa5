package qwf.ammarptn.com.qwf.ui.screen

import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import qwf.ammarptn.com.qwf.R

/**
 * One element of the date pattern; its cancel icon asks to remove the element at index.
 */
@Composable
fun DateElementChip(
    text: String,
    index: Int,
    onRemove: (Int) -> Unit = DateElementChipIndexAction,
    modifier: Modifier = Modifier
) {
    InputChip(
        modifier = modifier,
        selected = false,
        onClick = { onRemove(index) },
        label = { Text(text) },
        trailingIcon = {
            Icon(painterResource(R.drawable.baseline_cancel), contentDescription = "Remove $text")
        }
    )
}
