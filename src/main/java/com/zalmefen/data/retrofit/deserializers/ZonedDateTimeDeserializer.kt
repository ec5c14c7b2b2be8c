/*
 * Gson deserializer that turns a JSON string into a ThreeTenBP ZonedDateTime and maps a JSON null
 * to a null result.
 */
package com.zalmefen.data.retrofit.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import org.threeten.bp.ZonedDateTime

class ZonedDateTimeDeserializer : JsonDeserializer<ZonedDateTime> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext)
            : ZonedDateTime? {
        return if (json.isJsonNull) {
            null
        } else {
            // ZonedDateTime.parse expects ISO zoned date-time text, such as an offset plus an
            // optional bracketed zone, and throws on malformed text.
            ZonedDateTime.parse(json.asString)
        }
    }
}
