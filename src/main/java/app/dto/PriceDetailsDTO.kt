package app.dto

import com.google.gson.annotations.SerializedName
/**
 * Amounts are Double, so sums may carry rounding error. Only contactPrice, commission and the
 * subtitle prefix may be null.
 */
data class PriceDetailsDTO(
    @SerializedName("TotalPrice")
    var totalPrice: Double,
    @SerializedName("OriginPrice")
    var originPrice: Double,
    @SerializedName("ExecutorPrice")
    var executorPrice: Double,
    @SerializedName("CouponsForPaying")
    var couponsForPaying: Double,
    @SerializedName("PriceWithoutCoupons")
    var priceWithoutCoupons: Double,
    @SerializedName("PriceWithoutCouponsDiscount")
    var priceWithoutCouponsDiscountAsFloat: Double,
    @SerializedName("ContactPrice")
    var contactPrice: Double?,
    @SerializedName("Commission")
    var commission: Double?,
    @SerializedName("ExtraAmount")
    var extraAmount: Double = 0.0,
    @SerializedName("BonusesSubtitlePrefix")
    var bonusesSubtitlePrefix: String? = null
)
