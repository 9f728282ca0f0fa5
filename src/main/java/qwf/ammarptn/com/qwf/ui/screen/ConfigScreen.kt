/*
 * Compose UI for the main screen: a dark scaffold whose top-bar icons call the navigation
 * callbacks, and a body chosen by the view model's watch connection state. Once the watch is
 * connected, WatchConfig loads the watch data and downloaded fonts. It then shows the colour wheel
 * with its preview, and under three icons one of the font style, date format or time format
 * panels. Edits go straight to ConfigViewModel methods, and a long tap on a font opens a bottom
 * sheet for deleting it. DateFormatConfig shows a date pattern as chips and offers elements and
 * separators to append.
 */
package qwf.ammarptn.com.qwf.ui.screen

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AssistChip
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import qwf.ammarptn.com.qwf.R
import qwf.ammarptn.com.qwf.ui.screen.component.FontStyleConfig

/** DateTimeFormatter letters for day, month, month name, year and weekday. */
private val DATE_ELEMENTS = listOf("dd", "MM", "MMM", "yyyy", "EEE")
/**
 * Each separator, including a single space, becomes a "+ x" chip in DateFormatConfig's second
 * button row, and a click passes its text to onAppendSeparator.
 */
private val DATE_SEPARATORS = listOf("/", "-", ".", ",", " ")

/**
 * Every navigation callback defaults to doing nothing. configViewModel defaults to the Hilt view
 * model of the current ViewModelStoreOwner, so callers need not pass either.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfigScreen(
    modifier: Modifier = Modifier,
    onNavigateToSupport: () -> Unit = {},
    onNavigateToWatchFaceGallery: () -> Unit = {},
    onNavigateToFontGallery: () -> Unit = {},
    onNavigateToTermOfService: () -> Unit = {},
    onNavigateToAbout: () -> Unit = {},
    onRateApp: () -> Unit = {},
    configViewModel: ConfigViewModel = hiltViewModel()
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                actions = {
                    BarAction(R.drawable.baseline_support, "Support", onNavigateToSupport)
                    BarAction(R.drawable.baseline_watch, "Watch face gallery", onNavigateToWatchFaceGallery)
                    BarAction(R.drawable.baseline_font_download, "Font gallery", onNavigateToFontGallery)
                    BarAction(R.drawable.baseline_privacy_tip, "Terms of service", onNavigateToTermOfService)
                    BarAction(R.drawable.baseline_info, "About", onNavigateToAbout)
                    BarAction(R.drawable.baseline_star, "Rate", onRateApp)
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.DarkGray)
            )
        },
        containerColor = Color.DarkGray
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
            // Each connection state shows one centred view. WatchConfig is composed only while
            // Connected, so returning to that state composes it anew and reruns its loading
            // effect.
            when (configViewModel.isWatchConnected.value) {
                WatchConnectionState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                WatchConnectionState.Error -> Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(painterResource(R.drawable.img_no_connect_watch), contentDescription = null)
                    Text("No watch connected", color = Color.White)
                }
                WatchConnectionState.Connected -> WatchConfig(configViewModel, onNavigateToFontGallery)
            }
        }
    }
}

@Composable
private fun BarAction(icon: Int, description: String, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        // Color.Unspecified keeps the drawable's own colours instead of tinting it with the
        // content colour.
        Icon(painterResource(icon), contentDescription = description, tint = Color.Unspecified)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun WatchConfig(configViewModel: ConfigViewModel, onNavigateToFontGallery: () -> Unit) {
    // Keyed on Unit, so it runs once each time WatchConfig enters the composition, not on
    // recomposition. The two loads are called one after the other in the same coroutine.
    LaunchedEffect(Unit) {
        configViewModel.getWatchData()
        configViewModel.getDownloadedFonts()
    }
    // The selected panel and the sheet flag survive recreation through rememberSaveable, so
    // ConfigState values must be something the saved-state Bundle can hold. Default shows no
    // panel.
    var configState by rememberSaveable { mutableStateOf<ConfigState>(ConfigState.Default) }
    val openDeleteFontBottomSheet = rememberSaveable { mutableStateOf(false) }
    // Held with plain remember, so unlike the two flags above it is reset when the activity is
    // recreated.
    val targetFontToDelete = remember { mutableStateOf(RemoveFontDataHolder("", "")) }
    // The colour wheel's width in pixels, shared with the view initializer and the drawer. It
    // starts at 0, so the preview canvas has no size until a width is stored.
    val colorWheelWidth = remember { mutableIntStateOf(0) }
    // One measurer per text kind, each with its own layout cache.
    val timeTextMeasurer = rememberTextMeasurer()
    val dateTextMeasurer = rememberTextMeasurer()
    val amPmTextMeasurer = rememberTextMeasurer()
    // Read once per composition; the panels below take their values from this snapshot.
    val watchFaceData = configViewModel.watchFaceData.value

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(contentAlignment = Alignment.TopCenter) {
            // factory creates the picker view once; update runs after it and again whenever state
            // it reads changes.
            AndroidView(
                factory = ColorPickerViewFactory(configViewModel),
                update = ColorPickerViewInitializer(configViewModel, colorWheelWidth)
            )
            // The preview face is drawn over the centre of the (square) colour wheel.
            val wheelSize = with(LocalDensity.current) { colorWheelWidth.intValue.toDp() }
            // The pixel width becomes dp with the current density, so 600 px at density 2.0 gives
            // 300 dp and the canvas matches the view.
            Canvas(
                modifier = Modifier.size(wheelSize),
                onDraw = remember(configViewModel) {
                    // Keyed on the view model, so the draw callback is built once rather than on
                    // each recomposition. The state holder and measurers it captures are the
                    // remembered ones, so their values stay current.
                    ColorWheelDrawer(colorWheelWidth, configViewModel, timeTextMeasurer, dateTextMeasurer, amPmTextMeasurer)
                }
            )
        }
        Row(horizontalArrangement = Arrangement.SpaceEvenly, modifier = Modifier.fillMaxWidth()) {
            // Each icon only sets configState; tapping the icon of the open panel leaves it open.
            BarAction(R.drawable.baseline_text_size, "Font style") { configState = ConfigState.FontStyleConfig }
            BarAction(R.drawable.baseline_date_format, "Date format") { configState = ConfigState.DateFormatConfig }
            BarAction(R.drawable.baseline_time_format, "Time format") { configState = ConfigState.TimeFormatConfig }
        }
        when (configState) {
            // A long tap stores the font's title and location, then opens the delete sheet, which
            // reads them.
            ConfigState.FontStyleConfig -> FontStyleConfig(
                fontList = configViewModel.downloadedFontList,
                timeTextSize = watchFaceData.timeTextSize,
                dateTextSize = watchFaceData.dateTextSize,
                onTimeTextSizeChanged = { configViewModel.updateTimeTextSize(it.toInt()) },
                onDateTextSizeChanged = { configViewModel.updateDateTextSize(it.toInt()) },
                onResetTimeTextSize = configViewModel::resetTimeText,
                onResetDateTextSize = configViewModel::resetDateText,
                onNavigateToFontGallery = onNavigateToFontGallery,
                onSelectFont = configViewModel::onSelectFont,
                onLongTapFont = { title, fontLocation ->
                    targetFontToDelete.value = RemoveFontDataHolder(title, fontLocation)
                    openDeleteFontBottomSheet.value = true
                }
            )
            // The append actions capture the current dateFormat and are rebuilt with the new
            // pattern after each recomposition.
            ConfigState.DateFormatConfig -> DateFormatConfig(
                dateFormat = watchFaceData.dateFormat,
                onUpdateDateFormat = configViewModel::updateDateFormat,
                onAppendDateElement = DateFormatAppendElementAction(watchFaceData.dateFormat, configViewModel::updateDateFormat),
                onAppendSeparator = DateFormatAppendSeparatorAction(watchFaceData.dateFormat, configViewModel::updateDateFormat)
            )
            ConfigState.TimeFormatConfig -> TimeFormatConfig(
                isTwelveFormat = watchFaceData.timeFormat12,
                onTimeFormatChange = configViewModel::updateTimeFormat
            )
            ConfigState.Default -> Unit
        }
    }

    // The sheet exists only while the flag is true. The dismiss, cancel and confirm actions each
    // get the flag holder, and confirm also gets the view model and the chosen font.
    if (openDeleteFontBottomSheet.value) {
        ModalBottomSheet(onDismissRequest = DismissDeleteFontSheetAction(openDeleteFontBottomSheet)) {
            Column(Modifier.padding(16.dp)) {
                Text("Delete ${targetFontToDelete.value.title}?")
                Row {
                    TextButton(onClick = DeleteFontConfirmAction(configViewModel, targetFontToDelete, openDeleteFontBottomSheet)) {
                        Text("Delete")
                    }
                    TextButton(onClick = CloseDeleteFontSheetAction(openDeleteFontBottomSheet)) {
                        Text("Cancel")
                    }
                }
            }
        }
    }
}

/**
 * The date pattern as chips (runs of one pattern letter and the separators between them), then a
 * row of date elements and a row of separators to append.
 */
@Composable
fun DateFormatConfig(
    dateFormat: String,
    onUpdateDateFormat: (String) -> Unit = DateFormatConfigAction,
    onAppendDateElement: (String) -> Unit = DateElementChipMainGroupAction,
    onAppendSeparator: (String) -> Unit = DateElementChipSeparatorGroupAction
) {
    // Splits the pattern into runs of one repeated letter and runs of non-letters, recomputed only
    // when dateFormat changes. "EEE, dd MMM" gives EEE, ", ", dd, " " and MMM. "ddMM" gives dd and
    // MM, because a run ends where the letter changes. An empty pattern gives no chips.
    val elements = remember(dateFormat) {
        Regex("([A-Za-z])\\1*|[^A-Za-z]+").findAll(dateFormat).map { it.value }.toList()
    }
    val chipContent = DateElementChipListItemContent(elements, elements, onUpdateDateFormat, dateFormat)
    Column {
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The key joins index and text, so 1 and "/" give "1/", and two equal separators at
            // different places still get distinct keys.
            items(
                count = elements.size,
                key = DateElementChipListItemKey({ index, item -> "$index$item" }, elements),
                contentType = DateElementChipListItemContentType(elements)
            ) { index -> chipContent(this, index) }
        }
        // Both rows pass the clicked button's text to their callback.
        DateElementButtonRow(DATE_ELEMENTS, onAppendDateElement)
        DateElementButtonRow(DATE_SEPARATORS, onAppendSeparator)
    }
}

@Composable
private fun DateElementButtonRow(texts: List<String>, onClick: (String) -> Unit = DateElementChipListItemAction) {
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // No key is given, so buttons are identified by position; each click passes its own text.
        items(texts) { text -> DateElementButton(text) { onClick(text) } }
    }
}

@Composable
private fun DateElementButton(text: String, onClick: () -> Unit = DateElementButtonAction) {
    // The label is the text with a "+ " prefix, e.g. "+ dd".
    AssistChip(onClick = onClick, label = { Text("+ $text") })
}

@Composable
fun TimeFormatConfig(isTwelveFormat: Boolean, onTimeFormatChange: (Boolean) -> Unit = TimeFormatConfigAction) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The second chip's selection is the negation of the first, so exactly one is selected. A
        // click reports its format even when that chip is already selected.
        TimeFormatButton("12h", isTwelveFormat) { onTimeFormatChange(true) }
        TimeFormatButton("24h", !isTwelveFormat) { onTimeFormatChange(false) }
    }
}

@Composable
private fun TimeFormatButton(text: String, selected: Boolean, onClick: () -> Unit = TimeFormatButtonAction) {
    // The chip only shows selected; a click does not toggle it, and the caller's state decides.
    FilterChip(selected = selected, onClick = onClick, label = { Text(text) })
}
