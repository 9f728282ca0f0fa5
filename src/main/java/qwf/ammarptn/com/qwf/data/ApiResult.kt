/*
 * A call outcome: typed data, or failure with a nullable exception.
 */
package qwf.ammarptn.com.qwf.data

sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Failure(val error: Exception?) : ApiResult<Nothing>()
}
