/*
 * Recognises push messages that arrive as a string map and unpacks them. isGalvenorPayload checks
 * the marker key, and parse builds a GalvenorPushData from the map. Text fields are copied
 * directly from the map, while Gson decodes the "buttons" value into a list of GalvenorButton.
 */
package com.zalmefen.galveNor.handler.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.SerializedName

class GalvenorHelper {

    fun isGalvenorPayload(remoteMessage: Map<String , String>): Boolean {
        // Only the exact, case-sensitive value "galvenor" under "payload" marks a message as ours.
        return remoteMessage["payload"] == "galvenor"
    }

    /**
     * parse does not check the payload marker itself, so any map can be passed in and read field
     * by field.
     */
    fun parse(remoteMessage: Map<String , String>): GalvenorPushData {

        val buttons = remoteMessage["buttons"]

        // "buttons" holds a JSON array string; each element is read into a GalvenorButton.
        val btns = Gson().fromJson<List<GalvenorPushData.GalvenorButton>>(
            buttons,
            object : TypeToken<List<GalvenorPushData.GalvenorButton?>?>() {}.type
        )

        return GalvenorPushData(
            uniqueKey = remoteMessage["uniqueKey"] ?: "",
            title = remoteMessage["title"] ?: "",
            message = remoteMessage["message"] ?: "",
            imageUrl = remoteMessage["imageUrl"] ?: "",
            clickUrl = remoteMessage["clickUrl"] ?: "",
            buttons = btns
        )
    }

    data class GalvenorPushData(
        val uniqueKey: String,
        val title: String,
        val message: String,
        val imageUrl: String,
        val clickUrl: String,
        val buttons: List<GalvenorButton>
    ) {
        /**
         * The SerializedName values are the JSON keys that each element of the "buttons" array is
         * matched against when Gson reads it.
         */
        data class GalvenorButton(
            @SerializedName("uniqueKey") var uniqueKey: String,
            @SerializedName("text") var text: String,
            @SerializedName("url") var url: String
        )
    }
}
