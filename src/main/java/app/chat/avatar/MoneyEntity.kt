/*
 * Holds an amount, a currency id and a text form of the value, each of them nullable.
 */
package app.chat.avatar

data class MoneyEntity(
    val amount: Int?,
    val currencyId: Int?,
    val stringValue: String?
)
