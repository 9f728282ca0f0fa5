/*
 * Builds a font-browsing screen: a search field above a two-column grid of GoogleFontModel cards,
 * with a bottom sheet that reports download progress. The search field sends each typed query to
 * viewModel.filterFont and sends the clear action to clearFilter. The grid receives the view
 * model's fontList. Tapping a card calls downloadFont with that card's title and download URL and
 * opens the sheet in the same step. The sheet's text is read from viewModel.downloadFontState, and
 * the preview renders the grid from a local list with no view model.
 */
package qwf.ammarptn.com.qwf.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SearchBar
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import qwf.ammarptn.com.qwf.domain.entity.GoogleFontModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FontGalleryScreen(
    modifier: Modifier = Modifier,
    viewModel: FontGalleryViewModel = hiltViewModel(),
) {
    // Saved with rememberSaveable so an open sheet stays open across configuration changes. It
    // becomes true on a card tap and false only when the sheet asks to be dismissed.
    var openBottomSheet by rememberSaveable { mutableStateOf(false) }
    // Nothing in this file writes this flag, so the sheet state is always created with true and
    // opens fully expanded, never half-open.
    var skipPartiallyExpanded by remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = skipPartiallyExpanded,
    )
    
    Surface(
        modifier = modifier.fillMaxSize(),
        color = Color.DarkGray
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SearchBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onQueryChange = { query ->
                    viewModel.filterFont(query)
                },
                onClear = {
                    viewModel.clearFilter()
                }
            )
            Spacer(modifier = Modifier.height(8.dp))
            // toList() hands the grid a new read-only List built from fontList, so the grid cannot
            // change the view model's collection. Because the download and the open flag are set
            // in one tap, the sheet first shows whatever state the download reports right away.
            FontGallery(
                fontList = viewModel.fontList.toList(),
                onSelectFont = { fontItem ->
                    viewModel.downloadFont(fontItem.title, fontItem.downloadUrl)
                    openBottomSheet = true
                }
            )
            // The sheet is in the composition only while the flag is true. Dismissing it resets
            // the flag, which removes the sheet until the next tap.
            if (openBottomSheet) {
                ModalBottomSheet(
                    onDismissRequest = {
                        openBottomSheet = false
                    },
                    sheetState = bottomSheetState
                ) {
                    // DefaultState maps to an empty string, so before any download state is
                    // reported the sheet opens with a blank label.
                    Text(
                        text = when (viewModel.downloadFontState.value) {
                            DownloadFontState.DownloadingState -> "Downloading"
                            DownloadFontState.SuccessState -> "Done"
                            DownloadFontState.FailState -> "Failed"
                            DownloadFontState.DefaultState -> ""
                        },
                        modifier = Modifier.padding(16.dp)
                    )
                }
            }
        }
    }
}

/**
 * Lays out a fixed grid of two columns. For example, seven fonts give four rows, and the last row
 * holds one card. An empty list draws only the content padding.
 */
@Composable
fun FontGallery(
    fontList: List<GoogleFontModel>,
    onSelectFont: (GoogleFontModel) -> Unit = {}
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Items are addressed by index with no key, so a card's identity is its position, and
        // filtering shifts which font sits at each index.
        items(fontList.size) { index ->
            val googleFont = fontList[index]
            val nameFont = googleFont.title
            // Padding comes before clickable, so the outer 8dp ring is not tappable. Adding that
            // padding on both cards to the 8dp grid spacing leaves 24dp of background between
            // neighbouring white cards.
            Surface(
                color = Color.White,
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier
                    .padding(8.dp)
                    .clickable {
                        onSelectFont(googleFont)
                    }
            ) {
                // Each label is the character ع, a space, then the title. For example, a font
                // titled font3 reads "ع font3".
                Text(
                    text = "ع $nameFont",
                    modifier = Modifier.padding(16.dp)
                )
            }
        }
    }
}

/**
 * Keeps the query text itself in saveable state and only reports changes upward. active is fixed
 * at false, so the bar stays an inline field and its content slot is empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchBox(
    modifier: Modifier = Modifier,
    onQueryChange: (String) -> Unit = {},
    onClear: () -> Unit = {}
) {
    var text by rememberSaveable { mutableStateOf("") }
    // The Int overload takes a percentage, so each corner's radius is 10% of the bar's shorter
    // side.
    val shape = RoundedCornerShape(10)
    SearchBar(
        modifier = modifier,
        query = text,
        onQueryChange = {
            text = it
            onQueryChange(it)
        },
        onSearch = {

        },
        active = false,
        onActiveChange = {

        },
        placeholder = {
            Text(text = "Search")
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null
            )
        },
        trailingIcon = {
            if (text.isNotEmpty()) {
                // The clear icon is shown only while the text is non-empty.
                Icon(
                    modifier = Modifier.clickable {
                        // Resetting text here does not pass through onQueryChange, so the caller
                        // learns of the clear only through onClear, never as an empty query.
                        onClear()
                        text = ""
                    },
                    imageVector = Icons.Default.Clear,
                    contentDescription = null
                )
            }
        },
        shape = shape,
        content = {}
    )
}

@Preview
@Composable
fun PreviewFontGallery() {
    // Seven sample models are kept in remember so the preview list is built once per composition.
    val fonts = remember {
        mutableStateListOf(
            GoogleFontModel(
                title = "font1",
                downloadUrl = "test",
                fontPreviewUrl = "test"
            ),
            GoogleFontModel(
                title = "font2",
                downloadUrl = "test",
                fontPreviewUrl = "test"
            ),
            GoogleFontModel(
                title = "font3",
                downloadUrl = "test",
                fontPreviewUrl = "test"
            ),
            GoogleFontModel(
                title = "font4",
                downloadUrl = "test",
                fontPreviewUrl = "test"
            ),
            GoogleFontModel(
                title = "font5",
                downloadUrl = "test",
                fontPreviewUrl = "test"
            ),
            GoogleFontModel(
                title = "font6",
                downloadUrl = "test",
                fontPreviewUrl = "test"
            ),
            GoogleFontModel(
                title = "font7",
                downloadUrl = "test",
                fontPreviewUrl = "test"
            ),
        )
    }
    // Only the grid is previewed, and it uses the default no-op onSelectFont, so taps do nothing
    // here.
    FontGallery(fonts)
}
