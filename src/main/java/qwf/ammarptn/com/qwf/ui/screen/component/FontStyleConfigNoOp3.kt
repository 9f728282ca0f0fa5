/*
 * Singleton zero-argument callback that returns Unit and changes nothing.
 */
package qwf.ammarptn.com.qwf.ui.screen.component

private object FontStyleConfigNoOp3 : () -> Unit {
    override fun invoke() = Unit
}
