/*
 * Retrofit call adapter that turns a Call into a CoroutineCall whose await runs the request
 * synchronously and maps each outcome to a CoroutineResult. responseType makes Retrofit parse
 * every body as an ApiResponse2 envelope. await then returns either the whole envelope or just its
 * data. Connectivity is checked before the call and again after an HTTP failure.
 * CoroutineErrorHandler sees each envelope first, so logout and update codes always become errors.
 * Exceptions cancel the call and also become error results.
 */
package com.zalmefen.data.retrofit.coroutines

import api.ApiResponse2
import api.ErrorMessageKeys
import com.zalmefen.os.NetworkConnectivityChecker
import com.zalmefen.utils.debug
import errors2.NetworkError
import errors2.fromDto
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import app.resources.ResourceProvider
import retrofit2.Call
import retrofit2.CallAdapter

class CoroutineCallAdapter(
        private val returnType: Type,
        private val resourcesManager: ResourceProvider,
        private val connectivityManager: NetworkConnectivityChecker,
        private val coroutineErrorHandler: CoroutineErrorHandler) : CallAdapter<Any, CoroutineCall<Any>> {

    /**
     * True when the endpoint itself declares ApiResponse2<X>, so callers receive the envelope
     * instead of its data.
     */
    private val isWrapped = returnType is ParameterizedType && returnType.rawType == ApiResponse2::class.java

    override fun adapt(call: Call<Any>) = object : CoroutineCall<Any> {

        // URL-based message used when the body is not an envelope, and passed to fromDto for
        // failing envelopes.
        private fun onError() = resourcesManager.getString(ErrorMessageKeys.REQUEST_ERROR, call.request().url.toString())

        override suspend fun await(): CoroutineResult<Any> {

            try {
                if (!connectivityManager.isConnected()) {
                    debug("no-internet")
                    return CoroutineResult.Error(NetworkError.NoConnectionError)
                }

                debug("has-internet")

                @Suppress("EXPERIMENTAL_API_USAGE")
                val response = call.execute()
                val body = response.body()
                val baseDTO = body as? ApiResponse2<Any>

                // The second connectivity check separates a dropped connection from a real server
                // failure on a non-2xx status.
                if (!response.isSuccessful) {
                    return if (connectivityManager.isConnected())
                        CoroutineResult.Error(NetworkError.GenericNetworkError(resourcesManager.getString(ErrorMessageKeys.SERVER_ERROR))) else
                        CoroutineResult.Error(NetworkError.NoConnectionError)
                }

                // Order matters. The handler runs before isWrapped, so session codes fail even
                // wrapped endpoints. Otherwise wrapped endpoints get the envelope even when
                // isSuccess is false.
                return when {
                    baseDTO == null -> CoroutineResult.Error(
                            NetworkError.GenericNetworkError(onError()))
                    coroutineErrorHandler.handleError(baseDTO) -> CoroutineResult.Error(
                            NetworkError.fromDto(baseDTO, onError()))
                    isWrapped -> CoroutineResult.Success(baseDTO)
                    // For an endpoint declared as returning Unit, the result is Success(Unit)
                    // whatever data holds.
                    baseDTO.isSuccess -> when (returnType) {
                        Unit::class.java -> CoroutineResult.Success(Unit)
                        else -> CoroutineResult.Success(baseDTO.data)
                    }
                    else -> CoroutineResult.Error(
                            NetworkError.fromDto(baseDTO, onError()))
                }
            } catch (e: Exception) {
                debug("network : ${e.message}")
                debug("network : $e")

                try {
                    // Any failure while cancelling is swallowed so the original exception decides
                    // the result.
                    if (!call.isCanceled) {
                        call.cancel()
                    }
                } catch (ie: Exception) {
                    //ignore
                }

                // DNS failures and timeouts count as no connection. Any other exception becomes a
                // generic server error, and its message is dropped.
                return when (e) {
                    is UnknownHostException -> {
                        CoroutineResult.Error(NetworkError.NoConnectionError)
                    }
                    is SocketTimeoutException -> {
                        CoroutineResult.Error(NetworkError.NoConnectionError)
                    }
                    else -> CoroutineResult.Error(NetworkError.GenericNetworkError(resourcesManager.getString(ErrorMessageKeys.SERVER_ERROR)))
                }
            }
        }
    }

    /**
     * An endpoint yielding User gives returnType User, so Retrofit parses ApiResponse2<User>. A
     * wrapped type is used unchanged.
     */
    override fun responseType() = when {
        isWrapped -> returnType
        else -> ResponseWrapperType(returnType)
    }

    /**
     * Minimal ParameterizedType with a null owner, built so the converter can be asked for
     * ApiResponse2<returnType>.
     */
    private class ResponseWrapperType(private val returnType: Type) : ParameterizedType {
        override fun getActualTypeArguments() = arrayOf(returnType)
        override fun getOwnerType() = null
        override fun getRawType() = ApiResponse2::class.java
    }
}
