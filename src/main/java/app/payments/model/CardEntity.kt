/*
 * Holds saved bank card data, including whether paying with it requires a CVV.
 */
package app.payments.model

import com.zalmefen.types.BankCardSystem

data class CardEntity(
    val cardSystem: BankCardSystem,
    val numberTail: String,
    val uuid: String,
    val isCvvRequired: Boolean,
)
