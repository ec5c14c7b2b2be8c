/*
 * Carries the minimum recharge amount and nested Google Pay gateway identifiers.
 */
package app.config

data class PaymentConfigEntity(val minimalRechargeAmount: Int, val googlePay: GooglePayEntity) {
    data class GooglePayEntity(val gateway: String, val gatewayMerchantId: String)
}
