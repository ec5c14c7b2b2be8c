/*
 * Retrofit converter that decodes a response body into T by delegating to the Serializer with the
 * strategy chosen when the converter was built.
 */
package app.network.serialization

import okhttp3.ResponseBody
import retrofit2.Converter
import serialization.DeserializationStrategy

internal class ResponseBodyConverter<T>(
    private val loader: DeserializationStrategy<T>,
    private val serializer: Serializer,
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T = serializer.deserialize(loader, value)
}
