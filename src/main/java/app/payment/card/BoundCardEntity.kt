/*
 * Holds the order id of a bound card, the item type BoundCardRepository stores.
 */
package app.payment.card

data class BoundCardEntity(
  val orderId: Long
)
