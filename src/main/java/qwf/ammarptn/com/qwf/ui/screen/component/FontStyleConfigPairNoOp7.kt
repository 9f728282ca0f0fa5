/*
 * Singleton callback that accepts two strings and ignores both.
 */
package qwf.ammarptn.com.qwf.ui.screen.component

private object FontStyleConfigPairNoOp7 : (String, String) -> Unit {
    override fun invoke(first: String, second: String) = Unit
}
