/*
 * Immutable value holding a payment code, a message and an order id.
 */
package app.entity

data class BindExistingCardEntity ( val paymentCode: Int,
                                         val message: String,
                                         val orderId: Long)
