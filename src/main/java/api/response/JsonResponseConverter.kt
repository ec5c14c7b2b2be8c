/*
 * Reads JSON or JavaScript response bodies into a JSONObject for ApiResponseParser.
 */
package api.response

import app.android.ext.readText
import org.json.JSONObject
import org.json.JSONTokener
import java.io.InputStream

class JsonResponseConverter : ResponseConverter {

    override fun convert(responseBodyStream: InputStream): JSONObject {
        // nextValue returns only the first JSON value, so a top-level array, string or number
        // comes back as that type rather than as an object.
        val responseJsonValue = JSONTokener(responseBodyStream.readText()).nextValue()
        // Values that are not JSON objects are wrapped under "root_response"
        return if (responseJsonValue is JSONObject) responseJsonValue else JSONObject().apply { put("root_response", responseJsonValue) }
    }

    override fun supports(contentType: String): Boolean {
        // Both checks are case-insensitive prefix matches, so a suffix such as "; charset=utf-8"
        // still matches.
        return contentType.startsWith("application/json", true) ||
                contentType.startsWith("text/javascript", true)
    }
}
