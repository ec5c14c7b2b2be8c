/*
 * Immutable holder for optional executor info and payment options, each nullable.
 */
package app.forms.entities

data class AdditionalDataEntity(
    val executorInfo: ExecutorInfoEntity?,
    val paymentOptions: PaymentOptionsEntity?
)
