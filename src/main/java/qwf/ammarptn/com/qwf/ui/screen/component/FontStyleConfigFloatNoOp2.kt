/*
 * Singleton callback that accepts a Float value and discards it unused.
 */
package qwf.ammarptn.com.qwf.ui.screen.component

private object FontStyleConfigFloatNoOp2 : (Float) -> Unit {
    override fun invoke(value: Float) = Unit
}
