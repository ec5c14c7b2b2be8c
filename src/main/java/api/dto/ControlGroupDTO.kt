/*
 * Groups controls under a category id, together with lists of subcategory ids and city ids, as
 * decoded by Gson.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class ControlGroupDTO (
	@SerializedName("Category") val category: Long,
	@SerializedName("Subcategories") val subcategories: List<Long>,
	@SerializedName("Controls") val controls: List<ControlDTO>,
	@SerializedName("Cities") val cities: List<Long>
)
