/*
 * Singleton callback with no parameters and an empty, Unit-returning body.
 */
package qwf.ammarptn.com.qwf.ui.screen.component

private object PreviewFontStyleConfigNoOp1 : () -> Unit {
    override fun invoke() = Unit
}
