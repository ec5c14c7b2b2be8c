/*
 * Wraps another Moshi JsonAdapter and rejects JSON null in both directions, throwing
 * JsonDataException that names the reader or writer path; every non-null value passes to the
 * delegate unchanged.
 */
package json.adapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class NonNullAdapter<T> extends JsonAdapter<T> {

    private final JsonAdapter<T> delegate;

    public NonNullAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T fromJson(JsonReader reader) throws IOException {
        // peek only inspects the next token, so a non-null value is still unread for the delegate;
        // reading {"a":null} fails with a message ending in the path of a, such as $.a.
        if (reader.peek() == JsonReader.Token.NULL) {
            throw new JsonDataException("Unexpected null at " + reader.getPath());
        }
        return delegate.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        // Checked before the delegate writes anything, so a null value adds no output for itself.
        if (value == null) {
            throw new JsonDataException("Unexpected null at " + writer.getPath());
        }
        delegate.toJson(writer, value);
    }

    @Override
    public String toString() {
        // Appends .nonNull() to the delegate's text, so stacked wrappers read as a chain in
        // messages.
        return delegate + ".nonNull()";
    }
}
