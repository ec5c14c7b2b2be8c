/*
 * Immutable value holder for one price line, with its price, discount, day and category figures;
 * the subcategory and the active tariff may be null.
 */
package app.entity

/**
 * As a data class it gets field-wise equals, hashCode and copy, so two lines with identical fields
 * compare equal.
 */
data class PriceLineEntity(val bestSeller: Boolean,
                           val bonusDays: Int,
                           val categoryId: Long,
                           val categoryName: String,
                           val cityId: Int,
                           val days: Int,
                           val discountPercent: Int,
                           val offerCountLimit: Int,
                           val originPrice: Int,
                           val originPriceByDay: Int,
                           val priceForOneOffer: Int,
                           val priceWithDiscount: Int,
                           val priceWithDiscountByDay: Int,
                           val sizeTypeId: Long,
                           val subcategoryId: Long?,
                           val subcategoryName: String?,
                           val activeTariffId: Long?)
