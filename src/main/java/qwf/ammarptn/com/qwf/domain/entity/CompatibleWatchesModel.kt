/*
 * Wraps a nullable list of watch entries; the list itself may be absent.
 */
package qwf.ammarptn.com.qwf.domain.entity

data class CompatibleWatchesModel(
    var watches: List<WatchModelItem>?
) {
    /**
     * Only id is required; name, brand, url and version may be null.
     */
    data class WatchModelItem(
        var id: String,
        var name: String?,
        var brand: String?,
        var url: String?,
        var version: String?
    )
}
