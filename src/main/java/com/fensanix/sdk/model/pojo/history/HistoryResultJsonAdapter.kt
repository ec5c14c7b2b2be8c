/*
 * Reads and writes HistoryResult as an object with one key, result, whose value may be null and is
 * decoded as History. Unlike the other adapters, a missing key is not an error. A bit mask records
 * whether result appeared, and when it did not, the class's synthetic default-argument constructor
 * is looked up by reflection, cached, and called so the declared default applies.
 */
package com.fensanix.sdk.model.pojo.history

import java.io.IOException
import java.lang.reflect.Constructor

class HistoryResultJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.fensanix.sdk.model.pojo.history.HistoryResult>() {
    @Volatile
    private var constructorRef: Constructor<HistoryResult>? = null

    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("result")

    private val nullableHistoryAdapter: com.squareup.moshi.JsonAdapter<History?> =
        moshi.adapter<History?>(History::class.java, emptySet(), "result")

    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(")
            append("HistoryResult")
            append(')')
        }

    @Throws(IOException::class)
    override fun fromJson(reader: com.squareup.moshi.JsonReader):
            com.fensanix.sdk.model.pojo.history.HistoryResult {
        var result: History? = null
        // All bits set means every defaultable parameter is still missing; bit 0 stands for
        // result.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = nullableHistoryAdapter.fromJson(reader)
                    // Clear bit 0: "result" was present, so its default is not used
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With result present, mask0 goes from -1 to 0xfffffffe, so the ordinary constructor takes
        // the decoded value, which may be null.
        if (mask0 == 0xfffffffe.toInt()) {
            return HistoryResult(result)
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<HistoryResult> = this.constructorRef
                ?: HistoryResult::class.java.getDeclaredConstructor(
                    History::class.java,
                    Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With result absent, mask0 stays -1, so bit 0 tells the synthetic constructor to
            // ignore the passed null and use the default. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(result, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: com.squareup.moshi.JsonWriter,
                                         value_:
                                         com.fensanix.sdk.model.pojo.history.HistoryResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        // The value goes through the nullable adapter, so a null result causes no error; whether
        // the key appears then depends on the writer's serializeNulls setting.
        nullableHistoryAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
