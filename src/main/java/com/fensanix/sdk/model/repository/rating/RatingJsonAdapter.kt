/*
 * Converts Rating to and from JSON with Moshi. fromJson reads the rate and comment names and
 * records in a bit mask which of them were present. It then builds Rating directly, or through the
 * reflective defaults constructor so that missing fields take their defaults. toJson always writes
 * both fields.
 */
package com.fensanix.sdk.model.repository.rating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
    "UnusedImport",
)
internal class RatingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Rating>() {
    /**
     * Option order fixes the indices selectName returns: 0 for rate, 1 for comment, and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rate", "comment")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "rate")

    /**
     * Cached after the first lookup; concurrent first calls may each look it up before one of the
     * writes is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Rating>? = null

    public override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("Rating").append(')') }

    public override fun fromJson(reader: JsonReader): Rating {
        var rate: String? = null
        var comment: String? = null
        // Every bit starts set; bit 0 is cleared when rate is read and bit 1 when comment is read,
        // so a bit still set marks a parameter left to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default.
                    rate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("rate", "rate",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    comment = stringAdapter.fromJson(reader) ?: throw unexpectedNull("comment",
                            "comment", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits are cleared, so both fields were present in the JSON.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Rating(
                rate = rate!!,
                comment = comment!!
            )
        }
        // Reflectively invoke the synthetic defaults constructor marked with DefaultConstructorMarker
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<Rating> = this.constructorRef ?:
                Rating::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        // For example, JSON {"rate":"5"} leaves the mask at 0xfffffffe, so bit 1 stays set and
        // comment takes its default empty string; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            rate,
            comment,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Rating?) {
        if (value_ == null) {
            // A null Rating is rejected here, so nullable values must be wrapped with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rate")
        stringAdapter.toJson(writer, value_.rate)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }
}
