/*
 * Groups a payment code and order id with a nullable message, threeDsData, and success and fail
 * URL strings.
 */
package app.entity

data class NewCardVerificationEntity(
    val paymentCode: Int,
    val orderId: Long,
    val message: String?,
    val threeDsData: String?,
    val successUrl: String?,
    val failUrl: String?
)
