package cardpayment.listener

/**
 * The card payment's host activity: the pages (card list, new card, bound card, 3-D Secure) tell it
 * that the order [orderId] was paid, and it closes the payment with that order.
 */
interface CardPaymentListener {
    fun onOrderCreated(orderId: Long)
}
