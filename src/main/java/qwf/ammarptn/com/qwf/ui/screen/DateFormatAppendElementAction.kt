/*
 * Appends the given text to the format captured when this object was built and reports the result
 * without checking it; for example, "dd" + "MM" sends "ddMM".
 */
package qwf.ammarptn.com.qwf.ui.screen

internal class DateFormatAppendElementAction(
    private val currentDateFormat: String,
    private val onUpdateDateFormat: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        val newFormat = currentDateFormat + text
        onUpdateDateFormat(newFormat)
    }
}
