/*
 * Gson mapping for a button action: a numeric type and an optional link.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class ActionModel(
    @SerializedName(value = "Type")
    val type: Int,
    @SerializedName(value = "Link")
    val link: String?
)
