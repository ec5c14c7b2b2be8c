/*
 * A request body that holds the value and serializes it only when writeTo is called, through
 * GsonRequestBodyConverter.writeValue, with the shared JSON media type.
 */
package app.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

final class JsonRequestBody<T> extends RequestBody {
  private final Gson gson;
  private final TypeAdapter<T> adapter;
  private final T value;

  public JsonRequestBody(Gson gson, TypeAdapter<T> adapter, T value) {
      this.gson = gson;
      this.adapter = adapter;
      this.value = value;
  }

  @Override public MediaType contentType() {
      return GsonRequestBodyConverter.JSON_MEDIA_TYPE;
  }

  /**
   * Encodes again on every call, and adapter errors appear here rather than when the body is
   * built.
   */
  @Override public void writeTo(vx0.e_2 os) throws IOException {
      GsonRequestBodyConverter.writeValue(os, gson, adapter, value);
  }
}
