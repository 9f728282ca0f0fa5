package qwf.ammarptn.com.qwf.ui.screen

internal class DateFormatAppendSecondAction(
    private val currentDateFormat: String,
    private val onUpdateDateFormat: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Format captured at construction; unchecked, e.g. "HH" + ":mm" sends "HH:mm".
        val newFormat = currentDateFormat + text
        onUpdateDateFormat(newFormat)
    }
}
