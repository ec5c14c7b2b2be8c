/*
 * Request-side option carrying a numeric value with optional icon and text.
 */
package app.form.dto

import com.google.gson.annotations.SerializedName

data class OptionBodyDTO(
    @SerializedName("Value")
    val value: Long,
    @SerializedName("Icon")
    val icon: String?,
    @SerializedName("Text")
    val text: String?
)
