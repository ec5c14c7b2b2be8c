/*
 * Holds an uploaded card's UUID together with an order id.
 */
package app.payment.cards

data class UploadedCardEntity(
    val uuid: String,
    val orderId: Long,
)
