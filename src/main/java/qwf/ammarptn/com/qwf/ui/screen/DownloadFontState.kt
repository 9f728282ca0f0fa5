/*
 * A closed set of singleton states for a font download: default, downloading, success and failure.
 */
package qwf.ammarptn.com.qwf.ui.screen

sealed class DownloadFontState() {
    object DefaultState: DownloadFontState()
    object DownloadingState : DownloadFontState()
    object SuccessState: DownloadFontState()
    object FailState : DownloadFontState()
}
