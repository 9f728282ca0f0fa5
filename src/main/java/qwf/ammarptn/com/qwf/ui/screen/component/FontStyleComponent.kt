/*
 * Builds the font settings panel: a font picker strip, plus two sliders for the time and date text
 * sizes. The caller owns the font list and both sizes and passes them in. Every user action goes
 * back out through a callback, and the panel never stores a choice itself. Each font card loads
 * its own Typeface from the stored file path through getTypeFace, so a font file that fails to
 * load still shows a card in the default font. The two previews render the panel once with fonts
 * and once with an empty list.
 */
package qwf.ammarptn.com.qwf.ui.screen.component

import android.graphics.Typeface
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import qwf.ammarptn.com.qwf.R
import qwf.ammarptn.com.qwf.domain.entity.DownloadedFontModel

/**
 * Values flow in as parameters and out through the callbacks. The only local state is the two
 * slider positions, which are rebuilt whenever the matching size parameter changes.
 */
@Composable
fun FontStyleConfig(
    modifier: Modifier = Modifier,
    fontList: List<DownloadedFontModel> = listOf(),
    timeTextSize: Int = 0,
    dateTextSize: Int = 0,
    onTimeTextSizeChanged: (Float) -> Unit = {},
    onDateTextSizeChanged: (Float) -> Unit = {},
    onResetTimeTextSize: () -> Unit = {},
    onResetDateTextSize: () -> Unit = {},
    onNavigateToFontGallery: () -> Unit = {},
    onSelectFont: (String) -> Unit = {},
    onLongTapFont: (String, String) -> Unit = { _, _ -> }
) {
    // Seeded from timeTextSize, and again whenever timeTextSize changes (a reset, or the stored
    // size arriving), so the slider and the label below show the same size.
    var timeTextSizeSliderPosition by remember(timeTextSize) { mutableFloatStateOf(timeTextSize.toFloat()) }
    // Seeded from dateTextSize the same way as the time slider state.
    var dateTextSizeSliderPosition by remember(dateTextSize) { mutableFloatStateOf(dateTextSize.toFloat()) }
    // The vertical padding sits on the caller's modifier, so any padding the caller adds is
    // applied before this 16 dp.
    Box(
        modifier = modifier.padding(top = 16.dp, bottom = 16.dp)
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopStart)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = "Font Gallery", color = Color.White)
                // The header link appears only when fonts exist, because an empty list gets its
                // own full-width add card below, and both open the gallery.
                if (fontList.isNotEmpty())
                    Box(modifier = Modifier.clickable { onNavigateToFontGallery() }) {
                        Text("Add New Font", color = Color.White)
                    }
            }
            Spacer(Modifier.height(16.dp))
            // An empty list swaps the font strip for one large tappable card, so the first font
            // can still be added.
            if (fontList.isEmpty()) {
                Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                    Card() {
                        Column(
                            Modifier
                                .height(150.dp)
                                .fillMaxWidth()
                                .clickable { onNavigateToFontGallery() },
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.baseline_library_add),
                                contentDescription = null
                            )
                            Text(
                                text = "Tap here to Add New Font", modifier = Modifier.padding(16.dp),
                                fontSize = 20.sp, textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            } else {
                // Cards scroll horizontally, and content padding rather than modifier padding lets
                // cards scroll under the 16 dp edge instead of being clipped there.
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                )
                {
                    // The index is ignored. A tap passes only the file path, while a long press
                    // passes both the title and the path, in that order.
                    itemsIndexed(fontList) { _, font ->
                        FontCard(
                            fontLocation = font.fontLocation,
                            fontName = font.title,
                            onCardClick = { onSelectFont(font.fontLocation) },
                            onLongClick = { onLongTapFont(font.title, font.fontLocation) }
                        )
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            //Time Text Size Slider
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The label shows the timeTextSize parameter, not the slider position, so it
                // changes only once the caller sends back a new size.
                Text(text = "Time Text Size : $timeTextSize", color = Color.White)
                Text(
                    text = "Reset",
                    modifier = Modifier.clickable { onResetTimeTextSize() },
                    color = Color.White
                )
            }
            // The local position is updated before the callback so the thumb follows the finger.
            // The raw float is reported, such as 42.7 within the 0 to 100 range, and the caller
            // decides how to turn it into the Int size.
            Slider(
                value = timeTextSizeSliderPosition,
                onValueChange = {
                    timeTextSizeSliderPosition = it
                    onTimeTextSizeChanged(it)
                },
                modifier = Modifier.padding(horizontal = 16.dp), valueRange = 0f..100f
            )
            Spacer(Modifier.height(16.dp))
            //DateText Slider
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Like the time label, this shows the dateTextSize parameter and refreshes only
                // when the caller passes a new value.
                Text(text = "Date Text Size : $dateTextSize", color = Color.White)
                Text(
                    text = "Reset",
                    modifier = Modifier.clickable { onResetDateTextSize() },
                    color = Color.White
                )
            }
            // Same flow as the time slider. A reset that changes dateTextSize rebuilds the
            // remembered position, which moves the thumb back.
            Slider(
                value = dateTextSizeSliderPosition,
                onValueChange = {
                    dateTextSizeSliderPosition = it
                    onDateTextSizeChanged(it)
                },
                modifier = Modifier.padding(horizontal = 16.dp), valueRange = 0f..100f
            )
        }
    }
}

/**
 * A single font preview card. A tap and a long press run separate callbacks through
 * combinedClickable, which is why the experimental foundation opt-in is needed.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FontCard(
    modifier: Modifier = Modifier, fontLocation: String? = null, fontName: String = "Font",
    onCardClick: () -> Unit = {}, onLongClick: () -> Unit = {}
) {
    // A null Typeface leaves fontFamily null below, so the sample text falls back to the default
    // font.
    val typeFace = getTypeFace(fontLocation)
    Card(
        modifier = Modifier
            .height(150.dp)
            .combinedClickable(
                onClick = onCardClick,
                onLongClick = onLongClick
            )
    ) {
        Column(
            modifier = Modifier
                .padding(18.dp)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The fixed sample time is drawn in the card's font so the user can compare fonts the
            // way they will look on the clock.
            Text(
                text = "12:00", fontSize = 30.sp, fontWeight = FontWeight.Bold,
                fontFamily = typeFace?.let { FontFamily(it) }
            )
            // The name uses the default font so it stays readable even when the font file cannot
            // be loaded.
            Text(text = fontName)
        }
    }
}

/** Creates a Typeface from the font file path. Returns null when the path is null
 *  or the file can't be loaded (e.g. it was deleted or moved), so the default font is used.
 * @param fontLocation file path of font file as String
 */
fun getTypeFace(fontLocation: String?): Typeface? {
    // A null path skips the file load and returns null straight away.
    return fontLocation?.let {
        try {
            // Any Exception from the load is caught, so one broken font file cannot crash the
            // composition.
            Typeface.createFromFile(fontLocation)
        } catch (e: Exception) {
            null
        }
    }
}

/**
 * Four entries fill the LazyRow so the preview shows the scrolling strip and the header link.
 */
@Preview(showBackground = true)
@Composable
fun PreviewFontStyleConfig() {
    FontStyleConfig(
        fontList = listOf(
            DownloadedFontModel("test", "test"),
            DownloadedFontModel("test", "test"),
            DownloadedFontModel("test", "test"),
            DownloadedFontModel("test", "test")
        ), onNavigateToFontGallery = {}
    )
}

/**
 * An empty list shows the large add card, and the header has no "Add New Font" link.
 */
@Preview(showBackground = true)
@Composable
fun PreviewEmptyFontStyleConfig() {
    FontStyleConfig(
        fontList = listOf(), onNavigateToFontGallery = {}
    )
}
