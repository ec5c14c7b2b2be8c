/*
 * Gson mapping of an entity: a numeric type, an integer offset and length, and an optional URL.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class Entity(
    @SerializedName(value = "Type")
    val type: Int,
    @SerializedName(value = "Offset")
    val offset: Int,
    @SerializedName(value = "Length")
    val length: Int,
    @SerializedName(value = "Url")
    val url: String?
)
