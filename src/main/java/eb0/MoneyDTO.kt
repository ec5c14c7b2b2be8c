package eb0

import dh.c_2

/**
 * Every field is nullable, so an amount may come without currencyId or stringValue.
 */
data class MoneyDTO(
    @c_2("Amount") val amount: Int?,
    @c_2("CurrencyId") val currencyId: Int?,
    @c_2("StringValue") val stringValue: String?
)
