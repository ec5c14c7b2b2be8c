/*
 * Converts HistoryMessage to and from a JSON object with seven required keys. fromJson matches
 * each name against options, reads it with a shared String or long adapter, and stores it in a
 * nullable local. After the object closes, it builds the message or throws for the first missing
 * key. toJson writes all seven keys in the same order. An explicit null value or an absent key
 * stops decoding with a Moshi exception, and unknown keys are ignored.
 */
package com.fensanix.sdk.model.pojo.history

import java.io.IOException

class HistoryMessageJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.fensanix.sdk.model.pojo.history.HistoryMessage>() {
    /**
     * The positions here are the indexes selectName returns: type is 0 and from_id is 6, so the
     * when branches must stay in this order.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("type", "text", "msg_id", "chat_id", "from",
            "created_ts", "from_id")

    /**
     * One String adapter serves type, text, from and from_id.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "type")

    /**
     * Built for the primitive long type, and shared by msg_id, chat_id and created_ts.
     */
    private val longAdapter: com.squareup.moshi.JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "msgId")

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(")
            append("HistoryMessage")
            append(')')
        }

    @Throws(IOException::class)
    override fun fromJson(reader: com.squareup.moshi.JsonReader):
            com.fensanix.sdk.model.pojo.history.HistoryMessage {
        // Each local starts null, so a null after the loop means the key never appeared.
        var type: String? = null
        var text: String? = null
        var msgId: Long? = null
        var chatId: Long? = null
        var from: String? = null
        var createdTs: Long? = null
        var fromId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the key chat_id yields 3, which assigns chatId; a later duplicate
            // chat_id overwrites it.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw
                com.squareup.moshi.internal.Util.unexpectedNull("type", "type", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw
                com.squareup.moshi.internal.Util.unexpectedNull("text", "text", reader)
                // The error names pair the Kotlin property with its JSON key, for example msgId
                // with msg_id, so failures point at both.
                2 -> msgId = longAdapter.fromJson(reader) ?: throw
                com.squareup.moshi.internal.Util.unexpectedNull("msgId", "msg_id", reader)
                3 -> chatId = longAdapter.fromJson(reader) ?: throw
                com.squareup.moshi.internal.Util.unexpectedNull("chatId", "chat_id", reader)
                4 -> from = stringAdapter.fromJson(reader) ?: throw
                com.squareup.moshi.internal.Util.unexpectedNull("from", "from", reader)
                5 -> createdTs = longAdapter.fromJson(reader) ?: throw
                com.squareup.moshi.internal.Util.unexpectedNull("createdTs", "created_ts", reader)
                6 -> fromId = stringAdapter.fromJson(reader) ?: throw
                com.squareup.moshi.internal.Util.unexpectedNull("fromId", "from_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is required. If from_id is absent, missingProperty throws with fromId and
        // from_id and no message is built; the checks run in argument order, so the first missing
        // field is reported.
        return HistoryMessage(
            type = type ?: throw com.squareup.moshi.internal.Util.missingProperty("type", "type",
                reader),
            text = text ?: throw com.squareup.moshi.internal.Util.missingProperty("text", "text",
                reader),
            msgId = msgId ?: throw com.squareup.moshi.internal.Util.missingProperty("msgId",
                "msg_id", reader),
            chatId = chatId ?: throw com.squareup.moshi.internal.Util.missingProperty("chatId",
                "chat_id", reader),
            from = from ?: throw com.squareup.moshi.internal.Util.missingProperty("from", "from",
                reader),
            createdTs = createdTs ?: throw com.squareup.moshi.internal.Util.missingProperty("createdTs", "created_ts", reader),
            fromId = fromId ?: throw com.squareup.moshi.internal.Util.missingProperty("fromId",
                "from_id", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: com.squareup.moshi.JsonWriter,
                                         value_: com.fensanix.sdk.model.pojo.history.HistoryMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with their JSON names, so the output reads back through fromJson.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("msg_id")
        longAdapter.toJson(writer, value_.msgId)
        writer.name("chat_id")
        longAdapter.toJson(writer, value_.chatId)
        writer.name("from")
        stringAdapter.toJson(writer, value_.from)
        writer.name("created_ts")
        longAdapter.toJson(writer, value_.createdTs)
        writer.name("from_id")
        stringAdapter.toJson(writer, value_.fromId)
        writer.endObject()
    }
}
