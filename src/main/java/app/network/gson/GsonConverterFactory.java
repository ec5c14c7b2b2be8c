/*
 * Supplies Retrofit with Gson-backed converters. For each request or response type it asks Gson
 * for a TypeAdapter and wraps it in a GsonRequestBodyConverter or a GsonResponseBodyConverter.
 */
package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@linkplain Converter.Factory converter} which uses Gson to convert the response into the
 * desired type.
 */
public final class GsonConverterFactory extends Converter.Factory {

    private final Gson gson;
    /**
     * Handed to every request converter; when true, that converter defers encoding until the body
     * is written.
     */
    private final boolean lenient;

    /**
     * Create an instance using {@code gson} for conversion.
     *
     * @throws NullPointerException if {@code gson == null}
     */
    public static GsonConverterFactory create(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson, false);
    }

    /**
     * Reachable only through create, which passes lenient as false.
     */
    private GsonConverterFactory(Gson gson, boolean lenient) {
        this.gson = gson;
        this.lenient = lenient;
    }

    /**
     * Annotations and the Retrofit instance are ignored; only the type selects the adapter, which
     * is fetched from Gson on each call.
     */
    @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
            Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {

        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter, lenient);
    }

    /**
     * Response counterpart of requestBodyConverter: it does the same adapter lookup by type,
     * ignores annotations and passes no lenient flag.
     */
    @Override public Converter<ResponseBody, ?> d(Type type,
                                                  Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));

        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
