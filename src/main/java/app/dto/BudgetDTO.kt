/*
 * Holds one budget option as Gson reads it from JSON; each SerializedName annotation fixes the
 * JSON key independently of the Kotlin property name.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Min and Max are nullable, so callers must handle a missing bound.
 */
data class BudgetDTO(
    @SerializedName("Id") val id: Long,
    @SerializedName("Type") val type: Int,
    @SerializedName("Order") val order: Int,
    @SerializedName("Min") val min: Int?,
    @SerializedName("Max") val max: Int?,
    @SerializedName("DescriptionShort") val descriptionShort: String,
    @SerializedName("Description") val description: String
)
