/*
 * One priced package option, as held in the limited and unlimited lists of
 * PackagesPriceForTaskDTO. Original and discounted prices are Int, each with a per-day form, while
 * discount percent and id, offer limit, per-offer price and the category fields may be null.
 */
package api.dto3

import com.google.gson.annotations.SerializedName
/**
 * Some property names differ from their JSON keys: Id maps to priceId, Category to categoryId and
 * PriceForOneOffer to priceWithDiscountByOffer.
 */
data class PackPriceDTO(
    @SerializedName("Id") val priceId: Long,
    @SerializedName("SizeTypeId") val sizeTypeId: Long,
    @SerializedName("City") val city: Long,
    @SerializedName("BestSeller") val bestSeller: Boolean,
    @SerializedName("Days") val days: Int,
    @SerializedName("OfferCountLimit") val offerCountLimit: Int?,
    @SerializedName("OriginPrice") val originPrice: Int,
    @SerializedName("PriceWithDiscount") val priceWithDiscount: Int,
    @SerializedName("DiscountPercent") val discountPercent: Int?,
    @SerializedName("DiscountId") val discountId: Long?,
    @SerializedName("OriginPriceByDay") val originPriceByDay: Int,
    @SerializedName("PriceWithDiscountByDay") val priceWithDiscountByDay: Int,
    @SerializedName("PriceForOneOffer") val priceWithDiscountByOffer: Int?,
    @SerializedName("SubcategoryId") val subcategoryId: Long?,
    @SerializedName("Category") val categoryId: Long?,
    @SerializedName("CategoryName") val categoryName: String?
)
