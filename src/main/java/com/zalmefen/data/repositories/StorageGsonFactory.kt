/*
 * Builds a lazily created Gson for stored data that can write and read values declared as abstract
 * classes or interfaces. The factory decides which declared types get the custom adapter. On
 * write, the adapter serializes the value as its concrete class and adds that class's name under
 * "type". On read, it parses the tree, loads the class named there and hands the same tree back to
 * this Gson. Complex map keys are written as arrays of key/value pairs instead of strings.
 */
package com.zalmefen.data.repositories

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import com.zalmefen.utils.lazyNone
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.lang.reflect.Modifier

object StorageGsonFactory {

    val gson by lazyNone {
        GsonBuilder()
            .enableComplexMapKeySerialization()
            .registerTypeAdapterFactory(AbstractClassesAdapterFactory())
            .create()
    }

    class AbstractClassesAdapterFactory : TypeAdapterFactory {
        override fun <T : Any?> create(gson: Gson?, type: TypeToken<T>): TypeAdapter<T>? {
            val rawType: Class<*> = type.rawType
            // Concrete types return null, so Gson falls back to its own adapters for them.
            if (Modifier.isAbstract(rawType.modifiers) ||
                    Modifier.isInterface(rawType.modifiers)) {
                // Arrays, primitives and the List, Map and Set interfaces keep Gson's built-in
                // handling. Other interfaces, such as Collection, still get this adapter.
                if (!rawType.isArray &&
                        rawType != List::class.java &&
                        rawType != Map::class.java &&
                        rawType != Set::class.java &&
                        !rawType.isPrimitive) {

                    return AbstractClassTypeAdapter<T>(gson!!)
                }
            }
            return null

        }
    }

    // Stores the concrete class name under "type" so abstract types can be restored
    class AbstractClassTypeAdapter<T>(private val gson: Gson) : TypeAdapter<T>() {
        @Throws(IOException::class)
        override fun read(reader: JsonReader?): T? {
            if (reader!!.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            val jsonElement = Streams.parse(reader)
            val jsonObject = jsonElement.asJsonObject
            val jsonType = jsonObject.get("type").asString
            // The named class is concrete, so the factory returns null for it and the reflective
            // adapter does the work, which avoids recursion. A non-object value or a missing
            // "type" makes this throw.
            return gson.fromJson(jsonElement, Class.forName(jsonType)) as T
        }

        @Throws(IOException::class)
        override fun write(out: JsonWriter?, value: T?) {
            if (value == null) {
                out!!.nullValue()
                return
            }
            // toJsonTree uses the runtime class of value, so the concrete adapter runs here. A
            // value that does not serialize to a JSON object makes asJsonObject throw.
            val jsonElement = gson.toJsonTree(value)
            jsonElement.asJsonObject.addProperty("type", value.javaClass.name)
            Streams.write(jsonElement, out)
        }
    }
}
