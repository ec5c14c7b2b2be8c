/*
 * Fetches a user's chat messages from the server over HTTPS and turns the reply into a
 * NetworkResult. connect builds the query URL, sets the client and signature headers, reads the
 * whole body as text, parses it with Gson and maps it to ChatInfo. All failures are folded into
 * NetworkResult.Error, so callers only branch on the sealed result. The blocking I/O runs inside
 * suspendCancellableCoroutine on the caller's thread, so the caller chooses the dispatcher.
 */
package com.zalmefen.messagingImpl.conversation.data

import featuring.FeaturingManager
import chatresponse.ChatInfoResponse
import networkerror.NetworkError
import networkerror.fromException
import networkerror.fromResponse
import userpreference.UserPreference
import android.net.Uri
import appinfo.AppInfo
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalmefen.data.ApiResponse
import com.zalmefen.data.utils.RequestSigner
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.utils.Logger
import kotlinx.coroutines.suspendCancellableCoroutine
import chatmodel.ChatInfo
import chatmapper.ChatInfoMapper
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.resume

/**
 * Each instance holds the parameters of one request; call connect to run it.
 */
class ConversationUrlConnector(
    private val userId: Long,
    private val minMessageId: Long?,
    private val all: Boolean,
    private val appInfo: AppInfo,
    private val userPreference: UserPreference,
    private val featuringManager: FeaturingManager,
    private val serverUrlResolver: ServerUrlResolver,
    private val gson: Gson
    ) {
    /**
     * Resumes the continuation exactly once, from either the result branch or the catch block, and
     * then disconnects in finally. A resume after cancellation is ignored by the coroutine
     * library.
     */
    public suspend fun connect(): NetworkResult = suspendCancellableCoroutine { continuation ->
        var urlConnection: HttpsURLConnection? = null
            try {
                // The resolved server URL must end with a slash, because the path is joined by
                // plain concatenation.
                val uriBuilder = Uri.parse(serverUrlResolver.getServerUrl() + "chat/messages").buildUpon()
                uriBuilder.appendQueryParameter("userId", userId.toString())
                // A null minMessageId leaves the parameter out of the query instead of sending the
                // text "null".
                if(minMessageId != null) {
                    uriBuilder.appendQueryParameter("minMessageId", minMessageId.toString())
                }
                // The flag is always sent, as "true" or "false".
                uriBuilder.appendQueryParameter("all", all.toString())
                val uri = uriBuilder.build();

                // The signature below is computed over this same URI string, so the query must not
                // change after this point.
                val url = URL(uri.toString())
                urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpsURLConnection
                // Задаем таймаут и определяем метод запроса
                urlConnection.connectTimeout = 60000
                // Both timeouts are in milliseconds, so connecting and reading may each take up to
                // 60 seconds.
                urlConnection.readTimeout = 60000
                urlConnection.requestMethod = "GET"

                // Запрещаем кэширование
                urlConnection.useCaches = false

                // Устанавливаем в запрос заголовки
                urlConnection.setRequestProperty("User-Agent", appInfo.userAgent)
                urlConnection.setRequestProperty("X-DeviceId", appInfo.deviceId)
                urlConnection.setRequestProperty("X-AdvId", appInfo.advId)
                urlConnection.setRequestProperty("msid", userPreference.getMsid())
                urlConnection.setRequestProperty("X-FeatureSetId", featuringManager.getFeatureSetId().toString())

                // Add sign
                val sig: RequestSigner.KeyValuePair = RequestSigner.sign(uri.toString(), null)
                // Two signing headers are sent: one derived from the URI with no body, and a fixed
                // fallback header.
                val sig1: RequestSigner.KeyValuePair = RequestSigner.fallbackHeader()
                urlConnection.setRequestProperty(sig.name, sig.value)
                urlConnection.setRequestProperty(sig1.name, sig1.value)
                Logger.logDebug(this, "Connect to " + uri)

                // Подключаемся
                urlConnection.connect()

                Logger.logDebug(this, uri.toString() + " response code: " + HttpURLConnection.HTTP_OK)

                // The body is read with the platform default charset.
                val rd = BufferedReader(InputStreamReader(urlConnection.inputStream))

                val res = StringBuilder()
                var line: String? = rd.readLine()
                while(line != null) {
                    // Each line gets a newline appended, so the body is rebuilt with normalized
                    // line endings and a trailing newline.
                    res.append(line + "\n")
                    line = rd.readLine()
                }
                rd.close()

                val jsonResult = res.toString()
                Logger.logDebug(this, uri.toString() + " response body: " + jsonResult)

                // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson
                // can fill ApiResponse with ChatInfoResponse.
                val typeToken = object : TypeToken<ApiResponse<ChatInfoResponse>>() {}.type
                // Gson returns null for an empty body, and that case ends in the Unknown error
                // below.
                val chatInfoApiResponse: ApiResponse<ChatInfoResponse>? = gson.fromJson(jsonResult, typeToken)
                val responseCode = urlConnection.getResponseCode()
                // Only 2xx status codes count as success.
                continuation.resume(if (responseCode in 200..299) {
                    when {
                        // A 2xx status with an empty body or a null parse result is reported as an
                        // unknown error.
                        chatInfoApiResponse == null -> {
                            NetworkResult.Error(NetworkError.Unknown("Неизвестная ошибка"))
                        }

                        // The API's own failure flag takes priority over the HTTP status.
                        !chatInfoApiResponse.isSuccess() -> {
                            NetworkResult.Error(NetworkError.fromResponse(chatInfoApiResponse, "Неизвестная ошибка"))
                        }
                        else -> {
                            // If data is null despite success, the cast throws and the catch block
                            // reports it as an exception error.
                            NetworkResult.Success(
                                ChatInfoMapper.map(
                                    chatInfoApiResponse.data as ChatInfoResponse
                                )
                            )
                        }
                    }

                } else {
                    // The status code is part of the message, for example "Connection error with
                    // response code 500".
                    NetworkResult.Error(NetworkError.Unknown("Connection error with response code " + urlConnection.responseCode));
                })
            } catch (e: Exception) {
                Logger.logError(this, e)
                Logger.logException(this, e)
                // Any exception, including parse and cast errors, becomes an Error built from that
                // exception.
                continuation.resume(NetworkResult.Error(NetworkError.fromException(e)))
            } finally {
                // The connection is null only if opening it failed before assignment.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

    }

    /**
     * <b>NetworkResult</b>
     * Обертка для получателей результата загрузки
     */
    sealed class NetworkResult {
        data class Success(val value: ChatInfo) : NetworkResult()
        data class Error(val networkError: NetworkError) : NetworkResult()
    }
}
