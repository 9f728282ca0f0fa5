/*
 * Success holds data; Failure extends WatchDataResult<Nothing>, so it fits any type argument.
 */
package qwf.ammarptn.com.qwf.data

sealed class WatchDataResult<out T> {
    data class Success<out T>(val data: T) : WatchDataResult<T>()
    data class Failure(val error: Exception?) : WatchDataResult<Nothing>()
}
