package qwf.ammarptn.com.qwf.ui.screen.model

/**
 * One watch face card: price is already formatted ("Free" or "$x.xx").
 */
data class WatchGalleryUiModel(
    val title: String,
    val imageUrl: String,
    val appId: String,
    val price: String
)
