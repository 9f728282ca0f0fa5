/*
 * Singleton callback that accepts one string and discards it.
 */
package qwf.ammarptn.com.qwf.ui.screen.component

private object FontStyleConfigStringNoOp6 : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
