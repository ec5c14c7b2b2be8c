/*
 * Retrofit adapter for endpoints whose body is used as-is, with the declared type passed straight
 * to the converter. await checks connectivity, runs the request synchronously and returns the body
 * as Success. Unlike CoroutineCallAdapter, it reports every non-2xx status as no connection.
 * Exceptions become a generic error carrying their message, and the call is not cancelled.
 */
package com.zalmefen.data.retrofit.coroutines

import com.zalmefen.os.NetworkConnectivityChecker
import com.zalmefen.utils.debug
import errors2.NetworkError
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

class SimpleCoroutineCallAdapter(
        private val returnType: Type,
        private val connectivityManager: NetworkConnectivityChecker
) : CallAdapter<Any, SimpleCoroutineCall<Any>> {

    override fun adapt(call: Call<Any>) = object : SimpleCoroutineCall<Any> {

        override suspend fun await(): CoroutineResult<Any> {

            try {
                if (!connectivityManager.isConnected()) {
                    debug("no-internet")
                    return CoroutineResult.Error(NetworkError.NoConnectionError)
                }

                debug("has-internet")

                @Suppress("EXPERIMENTAL_API_USAGE")
                val response = call.execute()

                if (!response.isSuccessful) {
                    return CoroutineResult.Error(NetworkError.NoConnectionError)
                }

                // A successful response with a null body, such as a 204, throws here, and the
                // catch turns that into a generic error.
                return CoroutineResult.Success(response.body()!!)
            } catch (e: Exception) {
                return CoroutineResult.Error(NetworkError.GenericNetworkError(e.message))
            }
        }
    }

    override fun responseType() = returnType
}
