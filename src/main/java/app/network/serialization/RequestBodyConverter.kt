/*
 * Retrofit converter that encodes an outgoing value into a request body by passing it to the
 * Serializer with the media type and strategy fixed at construction.
 */
package app.network.serialization

import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter
import serialization.SerializationStrategy

internal class RequestBodyConverter<T>(
    private val contentType: MediaType,
    private val saver: SerializationStrategy<T>,
    private val serializer: Serializer
) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody = serializer.serialize(contentType, saver, value)
}
