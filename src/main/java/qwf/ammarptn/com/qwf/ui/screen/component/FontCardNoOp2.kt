/*
 * Singleton callback taking no arguments whose invocation has no effect.
 */
package qwf.ammarptn.com.qwf.ui.screen.component

private object FontCardNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
