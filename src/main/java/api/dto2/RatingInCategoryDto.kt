/*
 * Describes the rating in one category, with that category's subcategory ratings nested as a list
 * of RatingInSubcategoryDto.
 */
package api.dto2

import com.google.gson.annotations.SerializedName

/**
 * Gson ignores Kotlin nullability, so the non-null categoryCode, successSolutions and
 * subcategories can still hold null if their keys are absent.
 */
data class RatingInCategoryDto(
	@SerializedName("CategoryCode") val categoryCode: Int,
	@SerializedName("RecentFail") val recentFail: Int?,
	@SerializedName("Position") val position: Int?,
	@SerializedName("PositionInUserCity") val positionInUserCity: Int?,
	@SerializedName("SuccessSolutions") val successSolutions: Int,
	@SerializedName("RecentSuccess") val recentSuccess: Int?,
	@SerializedName("VirtualCategory") val isVirtualCategory: Boolean?,
	@SerializedName("ExecutorsCount") val executorsCount: Int?,
	@SerializedName("Subcategories") val subcategories: List<RatingInSubcategoryDto>,
)
