/*
 * Immutable value holding a category's tariff list, a canBeProlong flag and a nullable
 * chosenTariffId, with each Tariff's ids, counts and price.
 */
package caltarix

data class CaltaRixEntity(
    val canBeProlong: Boolean,
    val categoryName: String?,
    val tariffs: List<Tariff>,
    val chosenTariffId: Long?,
) {
    data class Tariff(
        val id: Long,
        val priceId: Long,
        val offerCount: Int,
        val daysCont: Int,
        val price: Int,
        val isBestSeller: Boolean,
    )
}
