/*
 * Response-side selectable option. All fields default, so absent keys leave value 0, null strings
 * and isEditable false.
 */
package app.form.dto

import com.google.gson.annotations.SerializedName

data class OptionDTO(
    @SerializedName("Value")
    var value: Long = 0,
    @SerializedName("Label")
    var label: String? = null,
    @SerializedName("Icon")
    var icon: String? = null,
    @SerializedName("IsEditable")
    var isEditable: Boolean = false,
    @SerializedName("Text")
    var text: String? = null
)
