/*
 * Holds overall rating figures read from JSON by Gson, each property bound to a PascalCase key
 * through SerializedName.
 */
package api.dto2

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so a missing key yields null; keys come from the annotations, so
 * topStatusValue need not match TopStatus.
 */
data class RatingDto(
	@SerializedName("PositionInCategory") val positionInCategory: Int?,
	@SerializedName("RecentFail") val recentFail: Int?,
	@SerializedName("Movement") val movement: Int?,
	@SerializedName("ExecutionLevel") val executionLevel: Int?,
	@SerializedName("TopStatus") val topStatusValue: Int?,
	@SerializedName("Position") val position: Int?,
	@SerializedName("SuccessSolutions") val successSolutions: Int?,
	@SerializedName("RatingMessage") val ratingMessage: String?,
	@SerializedName("Rating") val rating: Double?,
	@SerializedName("SuccessLevel") val successLevel: Double?,
	@SerializedName("RecentSuccess") val recentSuccess: Int?,
)
