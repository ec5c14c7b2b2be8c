/*
 * Converts RateSettings to and from a JSON object with snake_case keys, using Moshi. Reading
 * matches each key against a fixed option list and hands each value to a per-type adapter taken
 * from the Moshi instance at construction. It also records in a bit mask which of the three
 * optional titles appeared. The object is then built through the primary constructor when every
 * title was seen, or otherwise through Kotlin's synthetic defaults constructor, which is found by
 * reflection once and cached. Writing emits all seven keys in a fixed order.
 */
package com.fensanix.sdk.model.pojo.rate

import com.fensanix.sdk.model.pojo.rate.RateSettings.Icon
import com.fensanix.sdk.model.pojo.rate.RateSettings.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 *  Rate settings json adapter.
 */
@Suppress("SpellCheckingInspection", "ObjectPropertyName", "unused")
class RateSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<RateSettings>() {

    /**
     * The order of these names sets the indexes that selectName returns in fromJson, so reordering
     * them means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "icon", "condition_name", "condition_value", "custom_title", "good_rate_title", "bad_rate_title")

    private val typeAdapter: JsonAdapter<RateSettings.Type> = moshi.adapter(RateSettings.Type::class.java, emptySet(), "type")

    private val iconAdapter: JsonAdapter<RateSettings.Icon> = moshi.adapter(RateSettings.Icon::class.java, emptySet(), "icon")

    /**
     * Used for the required condition name; when it returns null for a JSON null, fromJson turns
     * that into an error instead of accepting it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "conditionName")

    /**
     * Reads a primitive int, which is boxed into a nullable local so that a missing key can be
     * told apart from a value of zero.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "conditionValue")

    /**
     * Shared by all three optional titles, each of which may be absent or explicitly null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "customTitle")

    /**
     * Cached defaults constructor, filled on the first read that lacks a title; volatile so other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<RateSettings>? = null

    /**
     * The capacity of 34 only presizes the builder for the fixed adapter name.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RateSettings").append(')')
    }

    /**
     * Expects a JSON object and skips unknown keys. An explicit null for any of the four required
     * fields throws at once, while a missing required field throws only after the whole object has
     * been consumed.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RateSettings? {
        reader.beginObject()
        var type: Type? = null
        var icon: Icon? = null
        var conditionName: String? = null
        var conditionValue: Int? = null
        var customTitle: String? = null
        var goodRateTitle: String? = null
        var badRateTitle: String? = null
        // All bits start set. Clearing bit 4, 5 or 6 marks custom_title, good_rate_title or
        // bad_rate_title as read, and a bit left set tells the defaults constructor to use that
        // parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unrecognised key, both the name and its value are consumed so the
                    // loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    icon = iconAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                }
                2 -> {
                    conditionName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conditionName", "condition_name", reader)
                }
                3 -> {
                    conditionValue = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("conditionValue", "condition_value", reader)
                }
                4 -> {
                    customTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    goodRateTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    badRateTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // All optional titles were present: call the primary constructor directly
        if (mask0 == -0x71) {
            // Worked case: clearing 0x10, 0x20 and 0x40 from -1 gives -0x71, while input with only
            // custom_title leaves the mask at -17, which takes the else branch.
            return RateSettings(type ?: throw Util.missingProperty("type", "type", reader),
                icon ?: throw Util.missingProperty("icon", "icon", reader),
                conditionName ?: throw Util.missingProperty("conditionName", "condition_name", reader),
                conditionValue ?: throw Util.missingProperty("conditionValue", "condition_value", reader),
                customTitle ?: null,
                goodRateTitle ?: null,
                badRateTitle ?: null)
        } else {
            // Use the synthetic defaults constructor so missing titles take their default values
            val localConstructor = constructorRef ?: RateSettings::class.java.getDeclaredConstructor(Type::class.java,
                Icon::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stored after the first reflective lookup so later reads skip
                // getDeclaredConstructor; concurrent first reads may each look it up and store an
                // equivalent constructor.
                constructorRef = it
            }
            // After the seven fields come the mask and the marker slot, passed as null. A title
            // that was read as JSON null has its bit cleared, so it stays null instead of taking
            // the default.
            return localConstructor.newInstance(type ?: throw Util.missingProperty("type", "type", reader),
                icon ?: throw Util.missingProperty("icon", "icon", reader),
                conditionName ?: throw Util.missingProperty("conditionName", "condition_name", reader),
                conditionValue ?: throw Util.missingProperty("conditionValue", "condition_value", reader),
                customTitle ?: null,
                goodRateTitle ?: null,
                badRateTitle ?: null,
                mask0,
                null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: RateSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, titles included, in the same order as the options list, and null
        // titles are handed to the nullable adapter rather than skipped here.
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.name("condition_name")
        stringAdapter.toJson(writer, value.conditionName)
        writer.name("condition_value")
        intAdapter.toJson(writer, value.conditionValue)
        writer.name("custom_title")
        nullableStringAdapter.toJson(writer, value.customTitle)
        writer.name("good_rate_title")
        nullableStringAdapter.toJson(writer, value.goodRateTitle)
        writer.name("bad_rate_title")
        nullableStringAdapter.toJson(writer, value.badRateTitle)
        writer.endObject()
    }
}
