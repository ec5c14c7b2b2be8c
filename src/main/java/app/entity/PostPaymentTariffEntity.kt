/*
 * Post-payment tariff state. Only balanceDeficit is a var, so it can be reassigned after
 * construction.
 */
package app.entity

data class PostPaymentTariffEntity(
    val priceForContact: Long?,
    val enable: Boolean,
    val offerCountLimit: Long?,
    val offerCountRemain: Long?,
    var balanceDeficit: Long?
)
