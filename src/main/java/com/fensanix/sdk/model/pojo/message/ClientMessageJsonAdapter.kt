/*
 * Converts ClientMessage to and from JSON with Moshi, using the keys context, timestamp, type,
 * data and status. Every property is required and non-null. fromJson rejects an explicit null as
 * soon as it is read, and rejects a missing key after the object closes; each failure is a
 * JsonDataException naming the property and the JSON key. Unknown keys are skipped, and toJson
 * writes the five keys in a fixed order.
 */
package com.fensanix.sdk.model.pojo.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class ClientMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClientMessage>() {
  /**
   * Each name's position is the case number used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("context", "timestamp", "type",
      "data", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "context")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "timestamp")

  private val messageStatusAdapter: JsonAdapter<MessageStatus> =
      moshi.adapter(MessageStatus::class.java, emptySet(), "status")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ClientMessage").append(')') }

  override fun fromJson(reader: JsonReader): ClientMessage {
    // A null local means the key has not been seen yet; no property has a default, so no mask or
    // defaults constructor is needed.
    var context: String? = null
    var timestamp: Long? = null
    var type: String? = null
    var data_: String? = null
    var status: MessageStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          context = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context", "context",
              reader)
        }
        1 -> {
          timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
        }
        2 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        3 -> {
          // The error reports data_ as the property name and data as the JSON key.
          data_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        4 -> {
          // status is decoded by whichever adapter the Moshi instance supplies for MessageStatus.
          status = messageStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that appears twice keeps its last value, and these checks throw on the first missing
    // key in this order.
    return ClientMessage(
        context = context ?: throw Util.missingProperty("context", "context", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClientMessage?) {
    // A null value throws here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("context")
    stringAdapter.toJson(writer, value_.context)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    stringAdapter.toJson(writer, value_.data)
    writer.name("status")
    messageStatusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
