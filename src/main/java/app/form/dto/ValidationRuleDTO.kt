/*
 * Holds a validation rule as Gson reads it: an integer type, an untyped value and an optional
 * message.
 */
package app.form.dto

import com.google.gson.annotations.SerializedName

data class ValidationRuleDTO(
    @SerializedName("Type")
    val type: Int,

    @SerializedName("Value")
    val value: Any?,

    @SerializedName("Message")
    val message: String?
)
