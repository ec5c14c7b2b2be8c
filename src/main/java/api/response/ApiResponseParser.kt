/*
 * Turns an HTTP response body into a JSONObject. It uses the first converter whose supports
 * accepts the content type, and otherwise wraps the raw body text.
 */
package api.response

import app.android.ext.readText
import com.vk.api.sdk.exceptions.VKApiExecutionException
import org.json.JSONException
import org.json.JSONObject
import java.io.InputStream

class ApiResponseParser(private val responseConverters: List<ResponseConverter>) {

    fun parse(responseBodyStream: InputStream?, responseContentType: String?, path: String?): JSONObject? {
        return try {
            // A null body returns null, not an empty object.
            if (responseBodyStream == null) return null
            // Without a matching converter the raw body text is wrapped under "root_response"
            responseContentType?.let { contentType ->
                responseConverters.firstOrNull { converter -> converter.supports(contentType) }?.convert(responseBodyStream)
            } ?: JSONObject().apply { put("root_response", responseBodyStream.readText()) }
        } catch (e: JSONException) {
            // A JSONException from a converter or from the fallback put is rethrown as
            // VKApiExecutionException with code -2; a null path becomes "no_path" in the second
            // argument and "[null]" in the message.
            throw VKApiExecutionException(-2, path ?: "no_path", true, "[$path] ${e.localizedMessage}")
        }
    }

    companion object
}
