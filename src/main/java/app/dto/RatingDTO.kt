/*
 * Holds an optional position within a category and that category's optional title.
 */
package app.dto

import com.google.gson.annotations.SerializedName
data class RatingDTO(
    @SerializedName("PositionInCategory")
    val positionInCategory: Int?,
    @SerializedName("CategoryTitle")
    val categoryTitle: String?,
)
