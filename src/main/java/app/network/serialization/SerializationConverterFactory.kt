/*
 * Retrofit converter factory that, for each request or response type, looks up a serializer for
 * the reflective Type from the format's module and wraps it in a converter for that type.
 */
package app.network.serialization

import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

internal class SerializationConverterFactory(
    private val contentType: MediaType,
    private val serializer: Serializer
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        // The result is a KSerializer<Any>, which serves as the encoding strategy here and the
        // decoding strategy below. The factory never returns null, so Retrofit never falls through
        // to a later factory for any type.
        val saver = serializer.serializer(type)
        return RequestBodyConverter(contentType, saver, serializer)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val loader = serializer.serializer(type)
        return ResponseBodyConverter(loader, serializer)
    }
}
