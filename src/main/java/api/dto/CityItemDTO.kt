/*
 * One entry of ConfigDTO's Cities list, decoded by Gson.
 */
package api.dto

import com.google.gson.annotations.SerializedName

/**
 * The six doubles form sw, c and ne latitude/longitude pairs. The JSON key Text is exposed as
 * name.
 */
data class CityItemDTO (
	@SerializedName("Id") val id: Long,
	@SerializedName("swLat") val swLat: Double,
	@SerializedName("swLng") val swLng: Double,
	@SerializedName("cLat") val cLat: Double,
	@SerializedName("cLng") val cLng: Double,
	@SerializedName("neLat") val neLat: Double,
	@SerializedName("neLng") val neLng: Double,
	@SerializedName("Text") val name: String,
	@SerializedName("Code") val code: String
)
