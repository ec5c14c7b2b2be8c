/*
 * One entry of ConfigDTO's Categories list, decoded by Gson. Most fields are nullable, so readers
 * must handle missing prices, ranges, subcategories and location.
 */
package api.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id, text and code are non-null. Subcategories nests SubcategoriesItemDTO entries.
 */
data class CategoriesItemDTO (
	@SerializedName("Id") val id: Long,
	@SerializedName("HideAddress") val hideAddress: Boolean?,
	@SerializedName("Subcategories") val subcategories: List<SubcategoriesItemDTO>?,
	@SerializedName("MiddlePrice") val middlePrice: Int?,
	@SerializedName("MiddleRangeMax") val middleRangeMax: Int?,
	@SerializedName("Text") val text: String,
	@SerializedName("MaxPrice") val maxPrice: Int?,
	@SerializedName("Code") val code: String,
	@SerializedName("MinPrice") val minPrice: Int?,
	@SerializedName("MiddleRangeMin") val middleRangeMin: Int?,
	@SerializedName("Location") val location: String?
)
