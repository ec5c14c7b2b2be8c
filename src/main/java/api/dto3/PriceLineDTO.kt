/*
 * Holds one Gson-mapped JSON price-list row for a category, city and size type, with original and
 * discounted prices given both in total and per day.
 */
package api.dto3

import com.google.gson.annotations.SerializedName

data class PriceLineDTO(
        @SerializedName("BestSeller") val bestSeller: Boolean,
        @SerializedName("BonusDays") val bonusDays: Int,
        @SerializedName("Category") val categoryId: Long,
        @SerializedName("CategoryName") val categoryName: String,
        @SerializedName("City") val cityId: Int,
        @SerializedName("Days") val days: Int,
        @SerializedName("DiscountPercent") val discountPercent: Int,
        @SerializedName("OfferCountLimit") val offerCountLimit: Int,
        @SerializedName("OriginPrice") val originPrice: Int,
        @SerializedName("OriginPriceByDay") val originPriceByDay: Int,
        @SerializedName("PriceForOneOffer") val priceForOneOffer: Int,
        @SerializedName("PriceWithDiscount") val priceWithDiscount: Int,
        @SerializedName("PriceWithDiscountByDay") val priceWithDiscountByDay: Int,
        @SerializedName("SizeTypeId") val sizeTypeId: Long,
        @SerializedName("SubcategoryId") val subcategoryId: Long?,
        @SerializedName("SubcategoryName") val subcategoryName: String?,
        @SerializedName("ActiveTariffId") val activeTariffId: Long?
)
