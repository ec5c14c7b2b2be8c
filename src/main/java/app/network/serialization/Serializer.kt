/*
 * Sealed abstraction over a serialization format that encodes values into OkHttp request bodies,
 * decodes response bodies back into values, and resolves serializers for reflective types from the
 * format's serializers module. FormatSerializer, its one subclass in this file, handles text
 * formats by going through an intermediate String.
 */
package app.network.serialization

import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import serialization.DeserializationStrategy
import serialization.KSerializer
import serialization.SerialFormat
import serialization.SerializationStrategy
import serialization.StringFormat
import serialization.serializer

internal sealed class Serializer {
    abstract fun <T> serialize(contentType: MediaType, saver: SerializationStrategy<T>, value: T): RequestBody
    abstract fun <T> deserialize(loader: DeserializationStrategy<T>, body: ResponseBody): T
    protected abstract val format: SerialFormat

    /**
     * Shared by both converter directions, so a type must be registered in the format's module for
     * either to work.
     */
    fun serializer(type: Type): KSerializer<Any> = format.serializersModule.serializer(type)

    class FormatSerializer(override val format: StringFormat) : Serializer() {
        override fun <T> serialize(contentType: MediaType, saver: SerializationStrategy<T>, value: T): RequestBody {
            // RequestBody.create(MediaType, String) encodes the text in the media type's charset,
            // or UTF-8 when it names none.
            return RequestBody.create(contentType, format.encodeToString(saver, value))
        }

        override fun <T> deserialize(loader: DeserializationStrategy<T>, body: ResponseBody): T {
            // string() reads the whole body into memory and closes it, so the body cannot be read
            // again afterwards.
            val string = body.string()
            return format.decodeFromString(loader, string)
        }
    }
}
