/*
 * Singleton callback that accepts a Float, ignores it and returns Unit.
 */
package qwf.ammarptn.com.qwf.ui.screen.component

private object FontStyleConfigFloatNoOp1 : (Float) -> Unit {
    override fun invoke(value: Float) = Unit
}
