/*
 * Price list of limited packages for an optional city, holding one PriceLine per entry.
 */
package app.unlimited

data class LimitedPackagesPriceList(
    val cityId: Long?,
    val cityName: String?,
    val priceList: List<PriceLine>
) {
    /**
     * Each line carries its category, offer count, price, size type, days limit and an optional
     * active tariff id.
     */
    data class PriceLine(
        val categoryId: Long,
        val name: String,
        val offersCount: Int,
        val price: Int,
        val isHit: Boolean,
        val sizeTypeId: Long,
        val daysLimit: Int,
        val activeTariffId: Long?
    )
}
