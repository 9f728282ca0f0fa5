/*
 * Three singleton states for the watch connection: Loading, Connected, Error.
 */
package qwf.ammarptn.com.qwf.ui.screen

sealed class WatchConnectionState {
    object Loading : WatchConnectionState()
    object Connected : WatchConnectionState()
    object Error : WatchConnectionState()
}
