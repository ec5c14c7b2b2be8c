/*
 * Serializable card summary: payment system, number tail, an identifier, and whether the CVV is
 * visible.
 */
package com.zalmefen.cardpaymentImpl.types

import com.zalmefen.types.BankCardSystem
import java.io.Serializable

data class BankCard(
    val cardSystem: BankCardSystem,
    val numberTail: String,
    val uuid: String,
    val isCvvVisible: Boolean
) : Serializable
