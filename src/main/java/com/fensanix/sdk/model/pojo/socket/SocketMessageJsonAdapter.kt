/*
 * Converts SocketMessage objects to and from a JSON object with seven string keys, of which only
 * "type" must be present and non-null. fromJson walks the object's entries, stores each known
 * value and clears a mask bit for every optional property it sees. When all six optional keys
 * appear, it calls the constructor directly. Otherwise it passes the mask to a reflective
 * constructor, looked up once and cached, so absent properties take their declared defaults.
 * toJson emits all seven keys in the same order as the options list.
 */
package com.fensanix.sdk.model.pojo.socket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
public class SocketMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SocketMessage>() {
    /**
     * The position in this list is the index selectName returns, and it matches the mask bit each
     * key clears: index n clears bit n (value 1 shl n).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "id", "context"
            , "to", "from", "parent")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * Shared by all six optional keys; a JSON null yields a null String rather than an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<SocketMessage>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SocketMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): SocketMessage {
        var type: String? = null
        var data: String? = null
        var id: String? = null
        var context: String? = null
        var to: String? = null
        var from: String? = null
        var parent: String? = null
        // Bit 0, for type, is never cleared because type has no default; a missing type is
        // reported separately below.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A type key that is present but null fails here with unexpectedNull, which is a
                // different error from the missingProperty raised when the key is absent.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> {
                    data = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    context = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8.inv())
                }
                4 -> {
                    to = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10.inv())
                }
                5 -> {
                    from = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20.inv())
                }
                6 -> {
                    parent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40.inv())
                }
                -1 -> {
                    // Skipping both the name and the value leaves the reader positioned at the
                    // next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff81 has only bits 1 through 6 cleared, so this branch is taken only when every
        // optional key was seen.
        if (mask0 == 0xffffff81.toInt()) {
            return SocketMessage(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                data = data,
                id = id,
                context = context,
                to = to,
                from = from,
                parent = parent
            )
        } else {
            // For example, {"type":"ping","data":"x"} leaves mask0 at 0xfffffffd, and the set bits
            // 2 to 6 make id, context, to, from and parent use their defaults. The trailing Int
            // and marker parameters select Kotlin's defaults constructor.
            val localConstructor: Constructor<SocketMessage> =
                this.constructorRef ?: SocketMessage::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java
                        , Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                data,
                id,
                context,
                to,
                from,
                parent,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SocketMessage?) {
        // Null messages are rejected; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        nullableStringAdapter.toJson(writer, value_.data)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("context")
        nullableStringAdapter.toJson(writer, value_.context)
        writer.name("to")
        nullableStringAdapter.toJson(writer, value_.to)
        writer.name("from")
        nullableStringAdapter.toJson(writer, value_.from)
        writer.name("parent")
        nullableStringAdapter.toJson(writer, value_.parent)
        writer.endObject()
    }
}
