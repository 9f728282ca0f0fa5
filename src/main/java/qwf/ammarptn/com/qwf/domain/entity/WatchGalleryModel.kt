/*
 * Wraps a nullable list of watch face entries for a gallery.
 */
package qwf.ammarptn.com.qwf.domain.entity

data class WatchGalleryModel(
    var watchfaceList: List<WatchFaceItem>?
) {
    /**
     * Every field may be null, including price, which is a Double.
     */
    data class WatchFaceItem(
        var appId: String?,
        var title: String?,
        var url: String?,
        var price: Double?
    )
}
