package api.dto3

import dh.c_2

/**
 * trial and priceForBid may be null; both pack lists and postPaymentTariff are required.
 */
data class PackagesPriceForTaskDTO (
    @c_2("LimitedPackPrice")
    val limitedPackPrice: List<PackPriceDTO>,
    @c_2("UnlimitedPackPrice")
    val unlimitedPackPrice: List<PackPriceDTO>,
    @c_2("PostPaymentTariff")
    val postPaymentTariff: PostPaymentTariff,
    @c_2("Trials")
    val trial: Trial?,
    @c_2("PriceForBid")
    val priceForBid: Int?
)
