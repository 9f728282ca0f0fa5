/*
 * Singleton callback without arguments that performs no action when called.
 */
package qwf.ammarptn.com.qwf.ui.screen.component

private object FontStyleConfigNoOp5 : () -> Unit {
    override fun invoke() = Unit
}
