/*
 * Holds one record as a data class whose equality, hashing and copy cover all fourteen constructor
 * fields; only isRecurrentEnabled can be reassigned after construction.
 */
package app.garvaza

import com.zalmefen.types.BankCardSystem

data class GarvaZaEntity(
    val tariffId: Long,
    val prolongationEnabled: Boolean,
    val objectType: Int,
    val categoryId: Long,
    val subcategoryId: Long?,
    val name: String,
    val daysCount: Int,
    val cityId: Long?,
    val cityName: String?,
    val price: Int,
    var isRecurrentEnabled: Boolean,
    val nextPaymentDate: Long?,
    val nextPaymentSum: Int?,
    val boundCard: Card?
) {
    data class Card(val tail: String, val cardSystem: BankCardSystem)
}
