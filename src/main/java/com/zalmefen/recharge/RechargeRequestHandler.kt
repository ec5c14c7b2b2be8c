/*
 * Reports analytics for a recharge order once it has been created. handleCreatedOrder is the only
 * public entry. It logs a zero order id, sets the isFirstLaunch preference and sends a
 * RefillAccountEvent, and for ForPackage requests it also sends a PurchasePackageEvent.
 * trackRefill maps the request's origins, kind and pack duration onto the event's own enums, while
 * trackPackagePurchase copies package fields directly. Both send through the injected
 * EventHandler, and no state is kept between calls.
 */
package com.zalmefen.recharge

import app.analytics.events.PurchasePackageEvent
import app.prefs.AppSettings
import analytics.core.EventHandler
import com.zalmefen.analytics.Currency
import com.zalmefen.analytics.PackType
import com.zalmefen.analytics.events.RefillAccountEvent
import com.zalmefen.analytics.events.RefillAccountScreenOpenEvent
import com.zalmefen.utils.AppLogger

class RechargeRequestHandler(
    private val analytics: EventHandler,
    private val preferences: AppSettings
) {

    /**
     * Here it is only passed to the logger and never thrown.
     */
    class OrderIdIsZeroException : Throwable()

    fun handleCreatedOrder(
        paymentMethod: String,
        rechargeRequest: RechargeAccountRequest,
        amount: Int,
        createdOrderId: Long
    ) {
        /**
         * A zero order id is logged but does not stop the call, so both analytics steps below
         * still run.
         */
        if (createdOrderId == 0L) {
            AppLogger.logThrowable(this, OrderIdIsZeroException())
        }
        preferences.isFirstLaunch = true
        /**
         * The refill event is sent for every request kind; the when below adds a second event only
         * for ForPackage.
         */
        trackRefill(paymentMethod, rechargeRequest, amount)
        when (rechargeRequest) {
            is RechargeAccountRequest.ForPackage -> trackPackagePurchase(paymentMethod, rechargeRequest)
            is RechargeAccountRequest.ForBid,
            is RechargeAccountRequest.Recharge -> {}
        }
    }

    /**
     * Builds one RefillAccountEvent whose value is the amount passed in, not a field of the
     * request.
     */
    private fun trackRefill(paymentMethod: String, rechargeRequest: RechargeAccountRequest, amount: Int) {
        val solutionUuid = rechargeRequest.taskId
        val origin = when (rechargeRequest.actionOrigin) {
            RechargeAccountRequest.ActionOrigin.BALANCE -> RefillAccountEvent.Origin.BALANCE
            RechargeAccountRequest.ActionOrigin.BURGER_MENU -> RefillAccountEvent.Origin.BURGER_MENU
            RechargeAccountRequest.ActionOrigin.DOC_VALIDATION -> RefillAccountEvent.Origin.DOC_VALIDATION
            RechargeAccountRequest.ActionOrigin.OFFER -> RefillAccountEvent.Origin.OFFER
            RechargeAccountRequest.ActionOrigin.TARIFFS -> RefillAccountEvent.Origin.TARIFFS
        }
        // The tariffs origin is only reported when the screen was opened from tariffs
        val tariffsPurchaseOrigin = when (rechargeRequest.actionOrigin) {
            // Only ForPackage carries a tariffs origin, so any other kind opened from TARIFFS
            // casts to null and reports none. For example, ForPackage with RECHARGE from TARIFFS
            // gives REFILL_ACCOUNT_SCREEN, and the same request from BALANCE gives null.
            RechargeAccountRequest.ActionOrigin.TARIFFS -> when ((rechargeRequest as? RechargeAccountRequest.ForPackage)?.tariffsOrigin) {
                RechargeAccountRequest.ForPackage.TariffsOrigin.ADDED_OFFER -> RefillAccountScreenOpenEvent.TariffsOrigin.ADDED_OFFER
                RechargeAccountRequest.ForPackage.TariffsOrigin.POP_OVER -> RefillAccountScreenOpenEvent.TariffsOrigin.POP_OVER
                RechargeAccountRequest.ForPackage.TariffsOrigin.PROFILE -> RefillAccountScreenOpenEvent.TariffsOrigin.PROFILE
                RechargeAccountRequest.ForPackage.TariffsOrigin.NOTIFICATIONS -> RefillAccountScreenOpenEvent.TariffsOrigin.NOTIFICATIONS
                RechargeAccountRequest.ForPackage.TariffsOrigin.PUSH_NOTIFICATION -> RefillAccountScreenOpenEvent.TariffsOrigin.PUSH_NOTIFICATION
                RechargeAccountRequest.ForPackage.TariffsOrigin.RECHARGE -> RefillAccountScreenOpenEvent.TariffsOrigin.REFILL_ACCOUNT_SCREEN
                null -> null
            }
            else -> null
        }
        // Example: Recharge with isPostPayment true reports POSTPAYMENT and false reports DEPOSIT;
        // ForPackage with UNLIM_PACK reports UNLIMITED.
        val purchaseType = when (rechargeRequest) {
            is RechargeAccountRequest.ForBid -> RefillAccountEvent.PurchaseType.BID
            is RechargeAccountRequest.Recharge -> if (rechargeRequest.isPostPayment) RefillAccountEvent.PurchaseType.POSTPAYMENT else RefillAccountEvent.PurchaseType.DEPOSIT
            is RechargeAccountRequest.ForPackage -> when (rechargeRequest.packType) {
                PackType.LIMIT_PACK -> RefillAccountEvent.PurchaseType.LIMITED
                PackType.UNLIM_PACK -> RefillAccountEvent.PurchaseType.UNLIMITED
            }
        }
        // isLimited comes from packDuration.type, not from the packType used for purchaseType
        // above; Recharge and ForBid report no duration.
        val packDuration = when (rechargeRequest) {
            is RechargeAccountRequest.ForPackage -> RefillAccountEvent.PackDuration2(
                isLimited = rechargeRequest.packDuration.type == PackType.LIMIT_PACK,
                duration = rechargeRequest.packDuration.duration
            )
            is RechargeAccountRequest.Recharge,
            is RechargeAccountRequest.ForBid -> null
        }

        analytics.handleEvent(
            RefillAccountEvent(
                paymentMethod = paymentMethod,
                value = amount,
                origin = origin,
                tariffsOrigin = tariffsPurchaseOrigin,
                purchaseType = purchaseType,
                packDuration = packDuration,
                taskId = solutionUuid
            )
        )
    }

    /**
     * The value sent is the request's packageCost, not the amount given to handleCreatedOrder, and
     * the currency is always RUB.
     */
    private fun trackPackagePurchase(paymentMethod: String, rechargeRequest: RechargeAccountRequest.ForPackage) {
        analytics.handleEvent(
            PurchasePackageEvent(
                paymentMethod = paymentMethod,
                value = rechargeRequest.packageCost,
                daysCount = rechargeRequest.daysCount,
                actionOrigin = rechargeRequest.toAnalyticsOrigin(),
                packType = rechargeRequest.packType,
                packDuration = rechargeRequest.packDuration,
                solutionUuid = rechargeRequest.solutionUuid,
                taskId = rechargeRequest.taskId,
                currency = Currency.RUB
            )
        )
    }
}
