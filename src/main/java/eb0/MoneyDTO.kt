/*
 * Gson model of a money value: an integer amount, a currency id and preformatted text.
 */
package eb0

import com.google.gson.annotations.SerializedName
data class MoneyDTO(
    @SerializedName("Amount") val amount: Int?,
    @SerializedName("CurrencyId") val currencyId: Int?,
    @SerializedName("StringValue") val stringValue: String?
)
