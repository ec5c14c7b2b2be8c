/*
 * Describes one package price: ids for the price, size type and city, a day count, original and
 * discounted totals, per-day amounts, and optional discount, offer-limit and category fields.
 */
package app.entity

data class PackPriceEntity(
    val priceId: Long,
    val sizeTypeId: Long,
    val city: Long,
    val bestSeller: Boolean,
    val days: Int,
    val offerCountLimit: Int?,
    val originPrice: Int,
    val priceWithDiscount: Int,
    val discountPercent: Int?,
    val discountId: Long?,
    val originPriceByDay: Int,
    val priceWithDiscountByDay: Int,
    val priceWithDiscountByOffer: Int?,
    val subcategoryId: Long?,
    val categoryId: Long?,
    val categoryName: String?
)
