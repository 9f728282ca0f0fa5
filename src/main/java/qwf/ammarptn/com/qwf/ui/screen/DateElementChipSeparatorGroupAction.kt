/*
 * Handler taking a String that ignores its argument and changes nothing.
 */
package qwf.ammarptn.com.qwf.ui.screen

internal object DateElementChipSeparatorGroupAction : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
