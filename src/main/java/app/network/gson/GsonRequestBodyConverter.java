/*
 * Serializes a value into a JSON request body. It either encodes now into an in-memory buffer or,
 * in lenient mode, leaves encoding to the body's writeTo. Both paths go through writeValue, which
 * writes UTF-8 through Gson's JSON writer.
 */
package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
  /**
   * Shared with JsonRequestBody so both kinds of body declare the same content type.
   */
  static final MediaType JSON_MEDIA_TYPE = MediaType.e("application/json; charset=UTF-8");

  private final Gson gson;
  private final TypeAdapter<T> adapter;
  private final boolean lenient;

  GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter, boolean lenient) {
    this.gson = gson;
    this.adapter = adapter;
    this.lenient = lenient;
  }

  @Override public RequestBody convert(T value) throws IOException {
    // Lenient mode returns without encoding, so adapter errors surface only when the body is
    // written.
    if (lenient) {
      return new JsonRequestBody<>(gson, adapter, value);
    }

    vx0.d_2 buffer = new vx0.d_2();

    // Encoding errors throw here, before any RequestBody exists.
    writeValue(buffer, gson, adapter, value);

    return RequestBody.create(JSON_MEDIA_TYPE, buffer.E());
  }

  static <T> void writeValue(vx0.e_2 sink, Gson gson, TypeAdapter<T> adapter, T value) throws IOException {
      gh.b_2 jsonWriter = gson.newJsonWriter(
              new OutputStreamWriter(sink.V1(), StandardCharsets.UTF_8)
      );

      adapter.write(jsonWriter, value);
      // Closing the JSON writer flushes the OutputStreamWriter's buffered characters into the
      // sink; without it the body can end up empty or truncated.
      jsonWriter.close();
  }
}
