package app.task.entity

/**
 * Price details entity.
 */
data class PriceDetailsEntity(
    val totalPrice: Int,
    val originPrice: Int,
    val executorPrice: Int,
    val couponsForPaying: Int,
    val priceWithoutCouponsDiscount: Int,
    val priceWithoutCoupons: Int,
    val contactPrice: Int?,
    val commission: Int?,
    val extraAmount: Int = 0,
    val bonusesSubtitlePrefix: String = ""
)
