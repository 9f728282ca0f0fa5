/*
 * Turns an (index, item) key function into a key lookup that takes only the index.
 */
package qwf.ammarptn.com.qwf.ui.screen

internal class DateElementChipListItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
