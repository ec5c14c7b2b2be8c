/*
 * Escrow settings from ConfigDTO's EscrowConfig key, with ApiConfigDTO nested inside.
 */
package api.dto

import com.google.gson.annotations.SerializedName

/**
 * Both commission values are optional Doubles. sbrPriceMin and sbrPriceMax are required Ints.
 */
data class EscrowConfigDTO (
	@SerializedName("ComissionPercent") val comissionPercent: Double?,
	@SerializedName("ComissionFixedSum") val comissionFixedSum: Double?,
	@SerializedName("ApiConfig") val apiConfig: ApiConfigDTO,
	@SerializedName("ButtonPopupText") val buttonPopupText: String,
	@SerializedName("SbrPriceMin") val sbrPriceMin: Int,
	@SerializedName("SbrPriceMax") val sbrPriceMax: Int
)
