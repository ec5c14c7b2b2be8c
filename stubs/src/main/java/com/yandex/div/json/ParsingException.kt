// Stand-in for DivKit's parsing failure (com.yandex.div.json.ParsingException) and its templateNotFound maker.
package com.yandex.div.json

import org.json.JSONObject

/** A div JSON that cannot be read; json is the object it concerns, if known. */
class ParsingException(message: String, cause: Throwable? = null, val json: JSONObject? = null) :
    RuntimeException(message, cause)

/** The error for a "type" that names no known template. */
fun templateNotFound(json: JSONObject, templateId: String): ParsingException =
    ParsingException("Template '$templateId' is missing", json = json)
