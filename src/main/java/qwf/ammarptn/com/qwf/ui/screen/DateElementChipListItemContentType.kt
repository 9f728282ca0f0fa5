package qwf.ammarptn.com.qwf.ui.screen

internal class DateElementChipListItemContentType(
    private val items: List<Any?>
) : (Int) -> Any? {
    // No content type is assigned to the items
    override fun invoke(index: Int): Any? {
        // Reading the item means an out-of-range index throws instead of quietly returning null.
        items[index]
        return null
    }
}
