/*
 * Reads a response body into a value with a Gson adapter. It rejects any content left after that
 * value and closes the body whether reading succeeds or fails.
 */
package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        T body;
        gh.a_2 jsonReader = gson.newJsonReader(value.c());

        try {
            body = adapter.read(jsonReader);

            // After one value is read, the next token must be the document end; anything left over
            // throws JsonIOException.
            if(jsonReader.e0() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            value.close();
        }

        return body;
    }
}
