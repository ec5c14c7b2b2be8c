/*
 * Bundles a card binding: object id and type, a Limited or Unlimited tariff carrying its id, and a
 * BUYING or REBIND reason. Unlimited prints as Unlim(tariffId=…).
 */
package com.zalmefen.tariffsImpl.domain.cards

internal data class BindCardData(
    val objectId: Long,
    val objectType: Int,
    val tariff: BindCardTariff,
    val reason: Reason
) {

    sealed class BindCardTariff {
        data class Limited(val tariffId: Long) : BindCardTariff()
        data class Unlimited(val tariffId: Long) : BindCardTariff() {
            override fun toString(): String = "Unlim(tariffId=$tariffId)"
        }
    }

    enum class Reason {
        BUYING, REBIND
    }
}
