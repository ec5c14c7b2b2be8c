/*
 * One form control inside a ControlGroupDTO, decoded by Gson. type and code stay plain Ints with
 * no enum mapping.
 */
package api.dto

import com.google.gson.annotations.SerializedName

/**
 * values holds ValuesItemDTO entries when present. obsolete is required, while parentControl,
 * defaultValue, isRegular, isGeo and nullable may be absent.
 */
data class ControlDTO (
	@SerializedName("Order") val order: Int,
	@SerializedName("PropertyName") val propertyName: String,
	@SerializedName("ParentControl") val parentControl: Int?,
	@SerializedName("DefaultValue") val defaultValue: Int?,
	@SerializedName("Type") val type: Int,
	@SerializedName("Obsolete") val obsolete: Boolean,
	@SerializedName("IsRegular") val isRegular: Boolean?,
	@SerializedName("Values") val values: List<ValuesItemDTO>?,
	@SerializedName("Text") val text: String,
	@SerializedName("Code") val code: Int,
	@SerializedName("IsGeo") val isGeo: Boolean?,
	@SerializedName("Nullable") val nullable: Boolean?
)
