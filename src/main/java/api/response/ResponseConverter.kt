/*
 * Lets ApiResponseParser choose a body parser by content type.
 */
package api.response

import org.json.JSONObject
import java.io.InputStream

interface ResponseConverter {

    fun convert(responseBodyStream: InputStream): JSONObject?

    fun supports(contentType: String): Boolean
}
