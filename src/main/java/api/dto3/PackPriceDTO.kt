package api.dto3

import dh.c_2

/**
 * offerCountLimit, the discount and category fields may be null. The plain and per-day prices are
 * always present. priceWithDiscountByOffer reads PriceForOneOffer.
 */
data class PackPriceDTO(
    @c_2("Id") val priceId: Long,
    @c_2("SizeTypeId") val sizeTypeId: Long,
    @c_2("City") val city: Long,
    @c_2("BestSeller") val bestSeller: Boolean,
    @c_2("Days") val days: Int,
    @c_2("OfferCountLimit") val offerCountLimit: Int?,
    @c_2("OriginPrice") val originPrice: Int,
    @c_2("PriceWithDiscount") val priceWithDiscount: Int,
    @c_2("DiscountPercent") val discountPercent: Int?,
    @c_2("DiscountId") val discountId: Long?,
    @c_2("OriginPriceByDay") val originPriceByDay: Int,
    @c_2("PriceWithDiscountByDay") val priceWithDiscountByDay: Int,
    @c_2("PriceForOneOffer") val priceWithDiscountByOffer: Int?,
    @c_2("SubcategoryId") val subcategoryId: Long?,
    @c_2("Category") val categoryId: Long?,
    @c_2("CategoryName") val categoryName: String?
)
