/*
 * Converts AccessResponse to and from a JSON object whose keys match its property names. fromJson
 * reads keys in any order into locals, skipping unknown ones, and requires all seven string keys.
 * Whether "ok" was seen decides between the plain constructor and a defaults constructor found by
 * reflection, which is then cached in constructorRef. toJson writes all eight keys in declaration
 * order.
 */
package com.fensanix.sdk.model.pojo.file

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class AccessResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccessResponse>() {
    /**
     * The position of each name here is the selectName result that the when branches match on, so
     * the order must stay in step with those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ok",
            "url",
            "date",
            "policy",
            "credential",
            "algorithm",
            "signature",
            "key")

    /**
     * Looked up for the primitive boolean type, matching the non-null isOk property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isOk")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "url")

    /**
     * Caches the defaults constructor after its first reflective lookup; if threads race, each
     * finds the same constructor, so either stored value serves.
     */
    @Volatile
    private var constructorRef: Constructor<AccessResponse>? = null

    /**
     * The capacity 36 is the exact length of the result: 21 for the prefix, 14 for
     * "AccessResponse" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AccessResponse").append(')')
    }

    /**
     * Reads one JSON object into an AccessResponse; a missing or null required string throws,
     * unknown keys are skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): AccessResponse? {
        // Starts at false, the property's default, but on the defaults path the constructor takes
        // the default from mask bit 0 rather than from this value.
        var isOk: Boolean? = false
        var url: String? = null
        var date: String? = null
        var policy: String? = null
        var credential: String? = null
        var algorithm: String? = null
        var signature: String? = null
        var key: String? = null
        // Only bit 0, which stands for isOk, is ever cleared, so -1 at the end means "ok" was
        // never seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "ok" ends in an exception rather than falling back to the
                    // default.
                    isOk = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isOk", "ok",
                            reader)
                    // Assigns the value rather than masking it, which gives the same result as
                    // clearing bit 0 from -1; a repeated "ok" key just sets the same value again.
                    mask0 = 0xfffffffe.toInt()
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url",
                            reader)
                }
                2 -> {
                    date = stringAdapter.fromJson(reader) ?: throw unexpectedNull("date", "date",
                            reader)
                }
                3 -> {
                    policy = stringAdapter.fromJson(reader) ?: throw unexpectedNull("policy",
                            "policy", reader)
                }
                4 -> {
                    credential = stringAdapter.fromJson(reader) ?: throw unexpectedNull("credential",
                            "credential", reader)
                }
                5 -> {
                    algorithm = stringAdapter.fromJson(reader) ?: throw unexpectedNull("algorithm",
                            "algorithm", reader)
                }
                6 -> {
                    signature = stringAdapter.fromJson(reader) ?: throw unexpectedNull("signature",
                            "signature", reader)
                }
                7 -> {
                    key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key",
                            reader)
                }
                -1 -> {
                    // selectName gave -1 for an unknown key, so its name and whole value are
                    // skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with bit 0 cleared, meaning "ok" was present, so isOk!! cannot fail
        // here; for example, a body without "ok" leaves -1 and goes to the else path, where isOk
        // becomes false.
        if (mask0 == 0xfffffffe.toInt()) {
            return AccessResponse(
                isOk = isOk!!,
                url = url ?: throw missingProperty("url", "url", reader),
                date = date ?: throw missingProperty("date", "date", reader),
                policy = policy ?: throw missingProperty("policy", "policy", reader),
                credential = credential ?: throw missingProperty("credential", "credential",
                        reader),
                algorithm = algorithm ?: throw missingProperty("algorithm", "algorithm", reader),
                signature = signature ?: throw missingProperty("signature", "signature", reader),
                key = key ?: throw missingProperty("key", "key", reader),
            )
        } else {
            // "ok" was absent: use the synthetic constructor that fills in its default by mask.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AccessResponse> = constructorRef ?:
                    AccessResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // Parameters follow the declaration order, then the mask and a null marker; with bit 0
            // still set, the constructor swaps in the default false for isOk, and a missing
            // required string throws while the arguments are built, before any instance exists.
            return localConstructor.newInstance(
                isOk,
                url ?: throw missingProperty("url", "url", reader),
                date ?: throw missingProperty("date", "date", reader),
                policy ?: throw missingProperty("policy", "policy", reader),
                credential ?: throw missingProperty("credential", "credential", reader),
                algorithm ?: throw missingProperty("algorithm", "algorithm", reader),
                signature ?: throw missingProperty("signature", "signature", reader),
                key ?: throw missingProperty("key", "key", reader),
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all eight keys in declaration order, including "ok" even when it is false; a null
     * object is refused rather than written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AccessResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ok")
        booleanAdapter.toJson(writer, value_.isOk)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("policy")
        stringAdapter.toJson(writer, value_.policy)
        writer.name("credential")
        stringAdapter.toJson(writer, value_.credential)
        writer.name("algorithm")
        stringAdapter.toJson(writer, value_.algorithm)
        writer.name("signature")
        stringAdapter.toJson(writer, value_.signature)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }
}
