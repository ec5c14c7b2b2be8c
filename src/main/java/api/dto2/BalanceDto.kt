package api.dto2

import dh.c_2

/**
 * Every amount may be null, and toString prints null for each missing one.
 */
data class BalanceDto(
    @c_2("Money")
    val money: MoneyDTO?,
    @c_2("Coupons")
    val coupons: MoneyDTO?,
    @c_2("Hold")
    val hold: MoneyDTO?,
    @c_2("BusinessCustomer")
    val businessCustomer: MoneyDTO?
) {
    override fun toString() =
        "BalanceDTO(money=$money, coupons=$coupons, hold=$hold, businessCustomer=$businessCustomer)"
}
