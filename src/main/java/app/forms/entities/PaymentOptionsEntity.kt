/*
 * Immutable wrapper holding one required Boolean payment flag.
 */
package app.forms.entities

data class PaymentOptionsEntity(
    val isPaymentSelectedLater: Boolean
)
