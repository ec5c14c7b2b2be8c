/*
 * Gson mapping for one button in an information message: its text, optional action, enabled flag
 * and version number.
 */
package app.chat.dto

import com.google.gson.annotations.SerializedName

data class Button(
    @SerializedName(value = "Text")
    val text: String,
    @SerializedName(value = "Action")
    val action: ActionModel?,
    @SerializedName(value = "IsEnabled")
    val isEnabled: Boolean,
    @SerializedName(value = "Version")
    val version: Int
)
