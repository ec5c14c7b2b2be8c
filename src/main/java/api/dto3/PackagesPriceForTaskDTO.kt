/*
 * Price list from getOfferPacksForTaskPricelist; the pack lists and the post-payment tariff are
 * non-null, while Trials and PriceForBid may be null.
 */
package api.dto3

import com.google.gson.annotations.SerializedName
data class PackagesPriceForTaskDTO (
    @SerializedName("LimitedPackPrice")
    val limitedPackPrice: List<PackPriceDTO>,
    @SerializedName("UnlimitedPackPrice")
    val unlimitedPackPrice: List<PackPriceDTO>,
    @SerializedName("PostPaymentTariff")
    val postPaymentTariff: PostPaymentTariffDTO,
    @SerializedName("Trials")
    val trial: TrialsDTO?,
    @SerializedName("PriceForBid")
    val priceForBid: Int?
)
