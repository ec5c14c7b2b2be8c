/*
 * Turns a paid order into one analytics event named payment and passes it to the event handler.
 */
package cardpayment.analytics

import analytics.core.EventHandler
import app.analytics.events.AnalyticsEvent
import com.zalmefen.analytics.AnalyticSystemsType
import com.zalmefen.recharge.RechargeAccountRequest

/** The card payment's analytics: a paid order. */
class PaymentAnalytics(private val eventHandler: EventHandler) {

    /** The order [orderId] of [amount] was paid by [method] for [request]. */
    fun trackPayment(method: String, request: RechargeAccountRequest, amount: Int, orderId: Long) {
        // Each call builds and hands over a new event.
        eventHandler.handleEvent(PaymentEvent(method, request, amount, orderId))
    }

    private class PaymentEvent(method: String, request: RechargeAccountRequest, amount: Int, orderId: Long) : AnalyticsEvent() {
        override val name: String = "payment"
        /**
         * The request contributes only its analytics origin; the amount and order id go in
         * unchanged.
         */
        override val params: Map<String, Any?> = mapOf(
            "method" to method,
            "origin" to request.toAnalyticsOrigin(),
            "amount" to amount,
            "order_id" to orderId
        )
        /**
         * Sent only to the APPMETRICA system.
         */
        override val systems: List<AnalyticSystemsType> = listOf(AnalyticSystemsType.APPMETRICA)
    }
}
