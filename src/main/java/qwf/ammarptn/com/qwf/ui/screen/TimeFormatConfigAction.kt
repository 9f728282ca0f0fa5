/*
 * Receives the isTimeIncluded flag and discards it without any effect.
 */
package qwf.ammarptn.com.qwf.ui.screen

internal object TimeFormatConfigAction : (Boolean) -> Unit {
    override fun invoke(isTimeIncluded: Boolean) = Unit
}
