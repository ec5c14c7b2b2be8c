/*
 * Outcome of await. Error extends CoroutineResult<Nothing>, so it fits any CoroutineResult<T>.
 */
package com.zalmefen.data.retrofit.coroutines

import errors2.NetworkError

sealed class CoroutineResult<out T> {
    class Success<out T>(val value: T) : CoroutineResult<T>()
    class Error(val error: NetworkError) : CoroutineResult<Nothing>() {
        fun getNetworkError(): NetworkError = error
    }
}
