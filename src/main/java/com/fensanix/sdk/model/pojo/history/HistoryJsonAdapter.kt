/*
 * Converts History to and from a JSON object whose only recognised key is messages, and hands each
 * list element to the HistoryMessage adapter that Moshi supplies. fromJson scans the object's
 * names into a nullable local, skips unknown names, and builds History only after the closing
 * brace. It fails if the key is absent or its value is null. toJson writes the single key back
 * through the same list adapter.
 */
package com.fensanix.sdk.model.pojo.history

import java.io.IOException

class HistoryJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<com.fensanix.sdk.model.pojo.history.History>() {
    /**
     * selectName returns 0 for messages and -1 for any other name.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("messages")

    private val listOfHistoryMessageAdapter: com.squareup.moshi.JsonAdapter<List<com.fensanix.sdk.model.pojo.history.HistoryMessage>> =
        moshi.adapter<List<com.fensanix.sdk.model.pojo.history.HistoryMessage>>(
            com.squareup.moshi.Types.newParameterizedType(
                List::class.java,
                com.fensanix.sdk.model.pojo.history.HistoryMessage::class.java
            ), emptySet(), "messages")

    override fun toString(): String =
        buildString(29) {
            append("GeneratedJsonAdapter(")
            append("History")
            append(')')
        }

    @Throws(IOException::class)
    override fun fromJson(reader: com.squareup.moshi.JsonReader):
            com.fensanix.sdk.model.pojo.history.History {
        var messages: List<com.fensanix.sdk.model.pojo.history.HistoryMessage>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, separately from the missing-key failure after
                // the loop. If the key is repeated, the last value wins.
                0 -> messages = listOfHistoryMessageAdapter.fromJson(reader) ?: throw
                com.squareup.moshi.internal.Util.unexpectedNull("messages", "messages", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // messages is still null here only when the key never appeared, because a null value has
        // already thrown.
        return History(
            messages = messages ?: throw com.squareup.moshi.internal.Util.missingProperty("messages",
                "messages", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: com.squareup.moshi.JsonWriter,
                                         value_:
                                         com.fensanix.sdk.model.pojo.history.History?) {
        // Null input is rejected here; callers wrap the adapter in nullSafe() to write nullable
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        listOfHistoryMessageAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }
}
