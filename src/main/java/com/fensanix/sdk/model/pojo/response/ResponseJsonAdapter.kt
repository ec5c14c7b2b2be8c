/*
 * Converts Response objects to and from a JSON object with the keys "ok" and "error_list", handing
 * each value to a Moshi adapter obtained once in the constructor. fromJson records which keys it
 * has seen in a bitmask. It then either calls the plain constructor or uses a cached reflective
 * constructor that lets Kotlin fill in defaults for absent properties. toJson writes both keys in
 * a fixed order.
 */
package com.fensanix.sdk.model.pojo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
public class ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Response>() {
    /**
     * The index in this list is what selectName returns: 0 for "ok", 1 for "error_list", and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ok", "error_list")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isOk")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "errorList")

    @Volatile
    private var constructorRef: Constructor<Response>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Response").append(')')
    }

    override fun fromJson(reader: JsonReader): Response {
        var isOk: Boolean? = false
        var errorList: List<String>? = null
        // Starts with every bit set. Bit 0 is cleared once "ok" is read and bit 1 once
        // "error_list" is read, so a bit that is still set marks a property that was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "ok" is rejected here instead of being replaced by
                    // a default.
                    isOk = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isOk", "ok", reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    errorList = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is equal only when both low bits are cleared, meaning both keys appeared; a
        // repeated key just overwrites the earlier value.
        if (mask0 == 0xfffffffc.toInt()) {
            return Response(
                isOk = isOk!!,
                errorList = errorList
            )
        } else {
            // For example, input {"error_list":[]} leaves mask0 at 0xfffffffd, and the still-set
            // bit 0 makes the defaults constructor use the declared default for isOk. The
            // looked-up constructor is stored for later calls.
            val localConstructor: Constructor<Response> =
                this.constructorRef ?: Response::class.java.getDeclaredConstructor(Boolean::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            return localConstructor.newInstance(
                isOk,
                errorList,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Response?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ok")
        booleanAdapter.toJson(writer, value_.isOk)
        writer.name("error_list")
        nullableListOfStringAdapter.toJson(writer, value_.errorList)
        writer.endObject()
    }
}
