/*
 * Carries a mobile payment result as an integer amount plus a string value.
 */
package app.payments.model

data class MobilePaymentResultEntity(
    val amount: Int,
    val stringValue: String,
)
