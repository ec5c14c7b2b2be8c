/*
 * Holds a Gson-mapped JSON payload for a post-payment tariff, where the nullable price, count and
 * deficit fields may be absent and Enable is a plain Boolean flag.
 */
package api.dto3

import com.google.gson.annotations.SerializedName

data class PostPaymentTariffDTO(
        @SerializedName("PriceForContact") val priceForContact: Long?,
        @SerializedName("Enable") val enable: Boolean,
        @SerializedName("OfferCountLimit") val offerCountLimit: Long?,
        @SerializedName("OfferCountRemain") val offerCountRemain: Long?,
        @SerializedName("BalanceDeficit") val balanceDeficit: Long?
)
