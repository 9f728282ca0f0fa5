/*
 * Handler taking an Int index that ignores it and does nothing.
 */
package qwf.ammarptn.com.qwf.ui.screen

internal object DateElementChipIndexAction : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
