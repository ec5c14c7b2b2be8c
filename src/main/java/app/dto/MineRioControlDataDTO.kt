/*
 * Gson model of one control entry with a label, text, an untyped value and a read-only flag.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Because value is typed Any?, Gson fills it with a Double, String, Boolean, list or map, so a
 * JSON 5 arrives as 5.0.
 */
data class MineRioControlDataDTO(
    @SerializedName("Label")
    val label: String?,
    @SerializedName("Text")
    val text: String?,
    @SerializedName("Value")
    val value: Any?,
    @SerializedName("ReadOnly")
    val isReadOnly: Boolean?,
)
