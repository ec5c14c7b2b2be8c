/*
 * Holds optional Min and Max integer bounds; either may be null.
 */
package app.dto

import com.google.gson.annotations.SerializedName
data class PriceRangeValuesDTO(
    @SerializedName("Min")
    val min: Int?,
    @SerializedName("Max")
    val max: Int?,
)
