/*
 * Bundles limited and unlimited package price lists with a required post-payment tariff, an
 * optional trial and an optional bid price.
 */
package app.entity

data class PackagesPriceForTaskEntity(
    val limitedPackPrice: List<PackPriceEntity>,
    val unlimitedPackPrice: List<PackPriceEntity>,
    val postPaymentTariff: PostPaymentTariffEntity,
    val trial: TrialsEntity?,
    val priceForBid: Int?
)
