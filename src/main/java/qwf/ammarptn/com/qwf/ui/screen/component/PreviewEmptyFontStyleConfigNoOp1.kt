/*
 * Singleton zero-argument callback that does nothing when invoked.
 */
package qwf.ammarptn.com.qwf.ui.screen.component

private object PreviewEmptyFontStyleConfigNoOp1 : () -> Unit {
    override fun invoke() = Unit
}
