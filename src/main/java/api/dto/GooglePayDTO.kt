/*
 * Gson reads this gateway name and merchant id from the Gateway and GatewayMerchantId keys.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class GooglePayDTO (
	@SerializedName("Gateway") val gateway: String,
	@SerializedName("GatewayMerchantId") val gatewayMerchantId: String
)
