/*
 * Holds the data the card-payment screen starts from: the amount, the optional object and
 * insurance ids and types, the recharge request, and the bound cards.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.data

import com.zalmefen.recharge.RechargeAccountRequest
import com.zalmefen.types.BankCardSystem
import java.io.Serializable

data class InitInfo(
    val paymentAmount: Int,
    val objectId: Long?,
    val objectType: Int?,
    val rechargeAccountRequest: RechargeAccountRequest,
    val cards: List<BankCard>,
    val insuranceId: Long?,
    val insuranceType: Int?
) {
    data class BankCard(
        val cardSystem: BankCardSystem,
        val numberTail: String,
        val uuid: String,
        val isSecureCodeNecessary: Boolean
    ) : Serializable
}
