package app.dto

import dh.c_2

/**
 * Amounts are Double, so sums may carry rounding error. Only contactPrice and commission may be
 * null.
 */
data class PriceDetailsDTO(
    @c_2("TotalPrice")
    var totalPrice: Double,
    @c_2("OriginPrice")
    var originPrice: Double,
    @c_2("ExecutorPrice")
    var executorPrice: Double,
    @c_2("CouponsForPaying")
    var couponsForPaying: Double,
    @c_2("PriceWithoutCoupons")
    var priceWithoutCoupons: Double,
    @c_2("PriceWithoutCouponsDiscount")
    var priceWithoutCouponsDiscountAsFloat: Double,
    @c_2("ContactPrice")
    var contactPrice: Double?,
    @c_2("Commission")
    var commission: Double?
)
