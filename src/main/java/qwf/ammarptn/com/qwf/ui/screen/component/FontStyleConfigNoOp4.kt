/*
 * Singleton callback with no parameters whose body does nothing.
 */
package qwf.ammarptn.com.qwf.ui.screen.component

private object FontStyleConfigNoOp4 : () -> Unit {
    override fun invoke() = Unit
}
