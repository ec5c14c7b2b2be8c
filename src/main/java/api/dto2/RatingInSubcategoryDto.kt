/*
 * Holds one subcategory's rating: success and fail counts plus optional positions and executor
 * count.
 */
package api.dto2

import com.google.gson.annotations.SerializedName

/**
 * Only the last three fields are nullable; the rest are non-null Kotlin types that Gson fills
 * without checking that their keys are present.
 */
data class RatingInSubcategoryDto(
	@SerializedName("SubcategoryId") val subcategoryId: Long,
	@SerializedName("SubcategoryName") val subcategoryName: String,
	@SerializedName("VirtualSubcategory") val virtualSubcategory: Boolean,
	@SerializedName("SuccessSolutions") val successSolutions: Int,
	@SerializedName("FailSolutions") val failSolutions: Int,
	@SerializedName("Position") val position: Int?,
	@SerializedName("PositionInUserCity") val positionInUserCity: Int?,
	@SerializedName("ExecutorsCount") val executorsCount: Int?,
)
