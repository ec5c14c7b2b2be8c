/*
 * Converts MediaSignResponse to and from JSON with Moshi. fromJson reads keys in any order,
 * matches each against options by index, and clears one bit in a mask for every property it sees.
 * After the object closes, it calls the primary constructor when all six keys appeared; otherwise
 * it calls the synthetic defaults constructor, which it looks up by reflection once and then
 * caches. toJson writes all six keys in a fixed order.
 */
package com.fensanix.sdk.model.pojo.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class MediaSignResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MediaSignResponse>() {
  /**
   * Each name's position is the case number matched in fromJson, so reordering these names means
   * renumbering those cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sign", "ts", "url", "metadata", "ok",
      "error_list")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "sign")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "ts")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isOk")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "errorList")

  @Volatile
  private var constructorRef: Constructor<MediaSignResponse>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MediaSignResponse").append(')') }

  override fun fromJson(reader: JsonReader): MediaSignResponse {
    var sign: String? = null
    var ts: Long? = null
    var host: String? = null
    var metadata: String? = null
    // Starts at false to match the declared default of isOk.
    var ok: Boolean? = false
    var errorList: List<String>? = null
    // All bits start set and each key read clears its own bit; a bit still set tells the defaults
    // constructor to use that parameter's default. Example: if only sign and ok arrive, bits 0 and
    // 4 clear, leaving 0xffffffee.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sign = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          ts = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          host = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          metadata = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // An explicit JSON null for ok throws because isOk is non-nullable, while an absent key
          // keeps the default.
          ok = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOk", "ok", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          errorList = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has its low six bits clear, meaning every key was present, so no defaults are
    // needed and no reflection happens.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MediaSignResponse(
          sign = sign,
          ts = ts,
          host = host,
          metadata = metadata,
          isOk = ok!!,
          errorList = errorList
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        MediaSignResponse::class.java.getDeclaredConstructor(String::class.java,
            Long::class.javaObjectType, String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing mask and null marker are the extra parameters the synthetic constructor takes;
    // parameters whose bit is still set get their declared defaults whatever value is passed.
    return localConstructor.newInstance(
        sign,
        ts,
        host,
        metadata,
        ok,
        errorList,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MediaSignResponse?) {
    // Null is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sign")
    nullableStringAdapter.toJson(writer, value_.sign)
    writer.name("ts")
    nullableLongAdapter.toJson(writer, value_.ts)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.host)
    writer.name("metadata")
    nullableStringAdapter.toJson(writer, value_.metadata)
    writer.name("ok")
    booleanAdapter.toJson(writer, value_.isOk)
    writer.name("error_list")
    nullableListOfStringAdapter.toJson(writer, value_.errorList)
    writer.endObject()
  }
}
