/*
 * Subtype of CoroutineCall returned by SimpleCoroutineCallAdapter for bodies read without an
 * envelope.
 */
package com.zalmefen.data.retrofit.coroutines

interface SimpleCoroutineCall<T> : CoroutineCall<T>
