/*
 * Extension that turns a string format into a Retrofit converter factory whose request bodies
 * carry the given media type.
 */
package app.network.serialization

import okhttp3.MediaType
import retrofit2.Converter
import serialization.StringFormat

internal fun StringFormat.asConverterFactory(contentType: MediaType): Converter.Factory {
    return SerializationConverterFactory(contentType, Serializer.FormatSerializer(this))
}
