/*
 * Holds one category entry that Gson reads from JSON, with its id, code, text and optional price
 * bounds.
 */
package app.dto

import com.google.gson.annotations.SerializedName
/**
 * The price fields are nullable, so absent JSON values arrive as null. Gson can still leave the
 * non-null text or code null when those keys are missing.
 */
data class CategoriesItemDTO(
    @SerializedName("Id")
    var id: Long,
    @SerializedName("MiddlePrice")
    var middlePrice: Int?,
    @SerializedName("MiddleRangeMax")
    var middleRangeMax: Int?,
    @SerializedName("Text")
    var text: String,
    @SerializedName("MaxPrice")
    var maxPrice: Int?,
    @SerializedName("Code")
    var code: String,
    @SerializedName("MinPrice")
    var minPrice: Int?,
    @SerializedName("MiddleRangeMin")
    var middleRangeMin: Int?,
)
