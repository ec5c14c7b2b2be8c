package tariff

import com.zalmefen.types.BankCardSystem

/**
 * Holds one limited tariff's data: its category, city, price, day limit, offer count and next
 * payment, plus an optional bound card with its tail and card system. Only isRecurrentEnabled can
 * change after construction.
 */
data class LimitedTariffEntity(
    val tariffId: Long,
    val prolongationEnabled: Boolean,
    val objectType: Int,
    val categoryId: Long,
    val subcategoryId: Long?,
    val name: String,
    val offersCount: Int,
    val cityId: Long?,
    val cityName: String?,
    val price: Int,
    val daysCountLimit: Int,
    var isRecurrentEnabled: Boolean,
    val nextPaymentDate: Long?,
    val nextPaymentSum: Int?,
    val boundCard: BoundCard?,
) {
    data class BoundCard(
        val tail: String,
        val cardSystem: BankCardSystem,
    )
}
