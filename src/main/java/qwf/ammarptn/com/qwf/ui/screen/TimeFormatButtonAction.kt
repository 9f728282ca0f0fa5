/*
 * Parameterless handler object; calling it has no effect and returns Unit.
 */
package qwf.ammarptn.com.qwf.ui.screen

internal object TimeFormatButtonAction : () -> Unit {
    override fun invoke() = Unit
}
