/*
 * Handler that accepts an input string, ignores it and changes no state.
 */
package qwf.ammarptn.com.qwf.ui.screen

internal object DateFormatConfigAction : (String) -> Unit {
    override fun invoke(inputString: String) = Unit
}
