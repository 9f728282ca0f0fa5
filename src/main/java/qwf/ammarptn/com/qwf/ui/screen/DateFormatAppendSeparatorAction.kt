package qwf.ammarptn.com.qwf.ui.screen

internal class DateFormatAppendSeparatorAction(
    private val currentDateFormat: String,
    private val onUpdateDateFormat: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Format captured at construction; unchecked, e.g. "dd" + "/" sends "dd/".
        val newFormat = currentDateFormat + text
        onUpdateDateFormat(newFormat)
    }
}
