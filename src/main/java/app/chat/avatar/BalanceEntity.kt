package app.chat.avatar

/**
 * The account's balance: money, coupons, the amount held for running deals and the business
 * customer's money; each may be absent.
 */
data class BalanceEntity(
    val money: MoneyEntity?,
    val coupons: MoneyEntity?,
    val hold: MoneyEntity?,
    val businessCustomer: MoneyEntity?
)
