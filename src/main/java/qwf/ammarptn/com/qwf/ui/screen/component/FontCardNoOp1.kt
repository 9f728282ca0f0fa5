/*
 * Singleton callback taking no arguments that does nothing when invoked.
 */
package qwf.ammarptn.com.qwf.ui.screen.component

private object FontCardNoOp1 : () -> Unit {
    override fun invoke() = Unit
}
