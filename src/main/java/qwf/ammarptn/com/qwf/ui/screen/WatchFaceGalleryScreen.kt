/*
 * Shows a gallery of watch faces as a scrolling list of image cards inside a dark scaffold with a
 * back arrow. WatchFaceGalleryScreen gets its list and state from a Hilt-provided view model and
 * passes them to WatchFaceList. WatchFaceList picks the list, an error message or a loading
 * spinner from that state. Each card shows its title and price over the image and sends its appId
 * upward through onClickWatch, so the caller decides what a tap does.
 */
package qwf.ammarptn.com.qwf.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import qwf.ammarptn.com.qwf.ui.screen.model.WatchGalleryUiModel

/**
 * The navController is used only to go back, and taps are left to onClickWatch, which does nothing
 * by default.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun WatchFaceGalleryScreen(
    navController: NavController,
    onClickWatch: (String) -> Unit = {},
    model: WatchFaceGalleryViewModel = hiltViewModel()
) {
    // The back button pops the navigation back stack, and the dark gray top bar and container
    // colors make the white text readable.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        "Willow Watch Faces?",
                    )
                },
                navigationIcon = {
                    IconButton(onClick = {navController.popBackStack()}) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Localized description"
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.DarkGray,
                    navigationIconContentColor = Color.White
                ),

            )
        },
        containerColor = Color.DarkGray
    ) {
        // The scaffold's inner padding goes first so content stays clear of the top bar, and the 8
        // dp horizontal inset is added on top of it.
        Box(modifier = Modifier
            .padding(paddingValues =it)
            .padding(horizontal = 8.dp)
            .fillMaxSize()) {
            // The list and the current uiState value are read from the model on each composition
            // and passed as plain values.
            WatchFaceList(model.watchFaceList, model.uiState.value, onClickWatch)

        }

    }
}

@Composable
fun WatchFaceList(
    watchFaceList: List<WatchGalleryUiModel>,
    uiState: WatchFaceGalleryUiState,
    onClickWatch: (String) -> Unit = {}
) {
    // Exactly one branch runs for the three known states, and a state that matches none of them
    // draws nothing.
    if (uiState == WatchFaceGalleryUiState.Default) {
        LazyColumn(
            modifier = Modifier,
        ) {
            // Items are keyed by position, so the lambda's index selects the title, image, price
            // and the appId sent on click.
            items(watchFaceList.size) {
                WatchFaceCard(
                    modifier = Modifier,
                    title = watchFaceList[it].title,
                    imageUrl = watchFaceList[it].imageUrl,
                    price = watchFaceList[it].price,
                    onClick = {
                        onClickWatch(watchFaceList[it].appId)
                    }
                )
                // A spacer follows every card, including the last one, so the list ends with 8 dp
                // of space.
                Spacer(Modifier.height(8.dp))
            }
        }
    } else if (uiState == WatchFaceGalleryUiState.Error) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text("Please check your connection", color = Color.White)
        }
    } else if (uiState == WatchFaceGalleryUiState.Loading) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator()
            Spacer(Modifier.height(8.dp))
            Text("Loading", color = Color.White)
        }

    }
}

/**
 * The whole card is clickable, and the caller's modifier is applied before fillMaxWidth and
 * clickable.
 */
@Composable
fun WatchFaceCard(
    modifier: Modifier = Modifier,
    title: String,
    imageUrl: String,
    price: String,
    onClick: () -> Unit = {}
) {
    // Later children are drawn on top, so BottomStart places the text column over the image's
    // lower left corner.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() },
        contentAlignment = Alignment.BottomStart
    ) {
        // The image fills the width, and Crop scales it to cover its bounds, trimming any
        // overflow.
        AsyncImage(
            model = imageUrl,
            contentDescription = title,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop

        )
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(title, color = Color.White)
            Text(price, color = Color.White)
        }
    }
}

@Preview(
    name = "WatchFaceCard Preview",
    showBackground = true,
    backgroundColor = 0xFF000000,
    widthDp = 200,
    heightDp = 200
)
@Composable
fun WatchFaceCardPreview() {
    // A fixed 200 dp height gives the preview a definite size on the 200 by 200 black canvas.
    WatchFaceCard(
        modifier = Modifier.height(200.dp),
        title = "Willow Watch Face",
        imageUrl = "",
        price = "$2.99"
    )
}
