/*
 * Gson deserializer that ignores the incoming JSON element and returns Unit, so a response body
 * can be bound to Unit whatever it contains.
 */
package com.zalmefen.data.retrofit.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class UnitDeserializer : JsonDeserializer<Unit> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Unit {
        return Unit
    }
}
