/*
 * Converts Config objects to and from JSON objects with snake_case keys, using Moshi's streaming
 * reader and writer. fromJson walks the object once and matches each key against a prebuilt
 * options table. It keeps each value in a local and records in a bit mask which of the three
 * optional properties were seen. Once the object is closed, it checks the four required strings
 * and builds the result either with the plain constructor or with a defaults constructor found by
 * reflection. The delegate adapters and the cached constructor are the only state kept across
 * calls.
 */
package com.fensanix.sdk.model.pojo.config

import com.fensanix.sdk.model.pojo.rate.RateSettings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class ConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Config>() {
    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson match on it, so reordering these names without renumbering the branches would
     * put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("site_id",
            "chatserver_host",
            "api_host",
            "files_host",
            "license",
            "show_rate_form",
            "rate_settings")

    /**
     * One non-null String adapter serves all four required keys, so each use must guard against a
     * JSON null itself with unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "siteId")

    /**
     * Boxed Boolean type, so the property can hold a null read straight from the JSON.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "license")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "showRateForm")

    private val nullableRateSettingsAdapter: JsonAdapter<RateSettings?> =
            moshi.adapter(RateSettings::class.java, emptySet(), "rateSettings")

    @Volatile
    private var constructorRef: Constructor<Config>? = null

    /**
     * The capacity 28 is exactly the length of "GeneratedJsonAdapter(Config)": 21 for the prefix,
     * 6 for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Config").append(')')
    }

    /**
     * Reads one JSON object into a Config; it throws when a required key is absent or null, skips
     * keys not in options, and keeps the last value when a key repeats.
     */
    override fun fromJson(reader: JsonReader): Config? {
        var siteId: String? = null
        var chatserverHost: String? = null
        var apiHost: String? = null
        var filesHost: String? = null
        var license: Boolean? = null
        var showRateForm: Int? = null
        var rateSettings: RateSettings? = null
        // Bit n stands for constructor parameter n, and a set bit tells the defaults constructor
        // to use that parameter's declared default; all bits start set, and only bits 0x10, 0x20
        // and 0x40 (parameters 4, 5 and 6) are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required string is rejected here, at its key, while an
                    // absent key is only detected after the whole object has been read.
                    siteId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("siteId",
                            "site_id", reader)
                }
                1 -> {
                    chatserverHost = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("chatserverHost", "chatserver_host", reader)
                }
                2 -> {
                    apiHost = stringAdapter.fromJson(reader) ?: throw unexpectedNull("apiHost",
                            "api_host", reader)
                }
                3 -> {
                    filesHost = stringAdapter.fromJson(reader) ?: throw unexpectedNull("filesHost",
                            "files_host", reader)
                }
                4 -> {
                    // An explicit JSON null is kept as null and still clears the bit, so it
                    // overrides the property's default instead of falling back to it.
                    license = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    showRateForm = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    rateSettings = nullableRateSettingsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // selectName returns -1 for a key not in options; both the name and its whole
                    // value, nested or not, are skipped so the reader stays aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff8f is -1 with bits 0x10, 0x20 and 0x40 cleared, meaning all three optional keys
        // were present; for example, seeing only license and show_rate_form leaves 0xffffffcf,
        // which fails this test, so rateSettings takes its default on the else path.
        if (mask0 == 0xffffff8f.toInt()) {
            return Config(
                siteId = siteId ?: throw missingProperty("siteId", "site_id", reader),
                chatserverHost = chatserverHost ?: throw missingProperty("chatserverHost",
                        "chatserver_host", reader),
                apiHost = apiHost ?: throw missingProperty("apiHost", "api_host", reader),
                filesHost = filesHost ?: throw missingProperty("filesHost", "files_host", reader),
                license = license,
                showRateForm = showRateForm,
                rateSettings = rateSettings,
            )
        } else {
            // Some optional properties were absent: use the synthetic constructor that fills in defaults by mask.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Config> = constructorRef ?:
                    Config::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, Boolean::class.javaObjectType,
                        Int::class.javaObjectType, RateSettings::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // Arguments follow the declared parameter order, then mask0 and a null marker; the
            // required-key checks run while the arguments are built, so a missing required string
            // throws before any instance is created.
            return localConstructor.newInstance(
                siteId ?: throw missingProperty("siteId", "site_id", reader),
                chatserverHost ?: throw missingProperty("chatserverHost", "chatserver_host", reader),
                apiHost ?: throw missingProperty("apiHost", "api_host", reader),
                filesHost ?: throw missingProperty("filesHost", "files_host", reader),
                license,
                showRateForm,
                rateSettings,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all seven keys in a fixed order and refuses a null Config; a null optional property
     * is handed to its nullable adapter, so whether that key appears in the output depends on how
     * the writer handles nulls.
     */
    override fun toJson(writer: JsonWriter, value_: Config?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("site_id")
        stringAdapter.toJson(writer, value_.siteId)
        writer.name("chatserver_host")
        stringAdapter.toJson(writer, value_.chatserverHost)
        writer.name("api_host")
        stringAdapter.toJson(writer, value_.apiHost)
        writer.name("files_host")
        stringAdapter.toJson(writer, value_.filesHost)
        writer.name("license")
        nullableBooleanAdapter.toJson(writer, value_.license)
        writer.name("show_rate_form")
        nullableIntAdapter.toJson(writer, value_.showRateForm)
        writer.name("rate_settings")
        nullableRateSettingsAdapter.toJson(writer, value_.rateSettings)
        writer.endObject()
    }
}
