/*
 * Groups four MoneyDTO amounts that Gson reads from the keys Money, Coupons, Hold and
 * BusinessCustomer, and each of them may be null.
 */
package api.dto2

import com.google.gson.annotations.SerializedName
import eb0.MoneyDTO
data class BalanceDto(
    @SerializedName("Money")
    val money: MoneyDTO?,
    @SerializedName("Coupons")
    val coupons: MoneyDTO?,
    @SerializedName("Hold")
    val hold: MoneyDTO?,
    @SerializedName("BusinessCustomer")
    val businessCustomer: MoneyDTO?
) {
    /**
     * A null amount prints as the text null.
     */
    override fun toString() =
        "BalanceDTO(money=$money, coupons=$coupons, hold=$hold, businessCustomer=$businessCustomer)"
}
