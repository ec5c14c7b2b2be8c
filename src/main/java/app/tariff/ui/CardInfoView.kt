/*
 * Display contract for a bound card's formatted tail and card system.
 */
package app.tariff.ui

import com.zalmefen.types.BankCardSystem

interface CardInfoView {
    fun showCardDetails(cardTail: String, bankCardSystem: BankCardSystem)
}
