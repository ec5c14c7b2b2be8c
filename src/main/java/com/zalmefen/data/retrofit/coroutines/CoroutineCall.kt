/*
 * Suspending request handle whose await yields a CoroutineResult.
 */
package com.zalmefen.data.retrofit.coroutines

interface CoroutineCall<T> {
    suspend fun await(): CoroutineResult<T>
}
