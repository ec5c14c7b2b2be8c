/*
 * Builds analytics events for the payment-method screen and sends them through EventHandler. The
 * RechargeAccountRequest passed in at construction supplies the context for every method-choice
 * event: its origin screen, tariffs origin, purchase type, pack duration and task id. Private
 * helpers map the request's enums and subtypes onto the event's own enums. The referral-copy event
 * uses none of this context and always reports the refill-account location.
 */
package com.zalmefen.rechargeImpl.pages.methods.presentation

import analytics.core.EventHandler
import com.zalmefen.analytics.PackType
import com.zalmefen.analytics.events.ReferralLinkCopyIntentEvent
import com.zalmefen.analytics.events.RefillAccountPaymentMethodChosenEvent
import com.zalmefen.analytics.events.RefillAccountScreenOpenEvent
import com.zalmefen.recharge.RechargeAccountRequest

class PaymentMethodsAnalytics(
    private val eventHandler: EventHandler,
    private val request: RechargeAccountRequest
) {

    /**
     * The caller supplies the chosen method's name and amount; every other field is re-derived
     * from the stored request on each call.
     */
    fun paymentMethodChosen(paymentMethodName: String, amount: Int) {
        eventHandler.handleEvent(
            RefillAccountPaymentMethodChosenEvent(
                paymentMethod = paymentMethodName,
                value = amount,
                origin = getSourceScreen(),
                tariffsOrigin = getTariffsOrigin(),
                purchaseType = getPurchaseType(),
                packDuration = getPackDetails(),
                taskId = request.taskId,
            )
        )
    }

    fun referralLinkCopied() {
        eventHandler.handleEvent(
            ReferralLinkCopyIntentEvent(
                location = ReferralLinkCopyIntentEvent.Location.REFILL_ACCOUNT
            )
        )
    }

    /**
     * The when has no else branch, so each ActionOrigin value needs its own mapping here, or this
     * expression no longer compiles.
     */
    private fun getSourceScreen(): RefillAccountPaymentMethodChosenEvent.Origin {
        return when (request.actionOrigin) {
            RechargeAccountRequest.ActionOrigin.BALANCE -> RefillAccountPaymentMethodChosenEvent.Origin.BALANCE
            RechargeAccountRequest.ActionOrigin.BURGER_MENU -> RefillAccountPaymentMethodChosenEvent.Origin.BURGER_MENU
            RechargeAccountRequest.ActionOrigin.DOC_VALIDATION -> RefillAccountPaymentMethodChosenEvent.Origin.DOC_VALIDATION
            RechargeAccountRequest.ActionOrigin.OFFER -> RefillAccountPaymentMethodChosenEvent.Origin.OFFER
            RechargeAccountRequest.ActionOrigin.TARIFFS -> RefillAccountPaymentMethodChosenEvent.Origin.TARIFFS
        }
    }

    // Only reported when the screen was opened from tariffs
    private fun getTariffsOrigin(): RefillAccountScreenOpenEvent.TariffsOrigin? {
        return when (request.actionOrigin) {
            RechargeAccountRequest.ActionOrigin.TARIFFS -> {
                // The safe cast gives null for a request that is not ForPackage. That null, or a
                // null tariffsOrigin, falls into the null branch, so a TARIFFS origin can still
                // report no tariffs origin. RECHARGE maps to REFILL_ACCOUNT_SCREEN rather than to
                // a same-named value.
                when ((request as? RechargeAccountRequest.ForPackage)?.tariffsOrigin) {
                    RechargeAccountRequest.ForPackage.TariffsOrigin.ADDED_OFFER -> RefillAccountScreenOpenEvent.TariffsOrigin.ADDED_OFFER
                    RechargeAccountRequest.ForPackage.TariffsOrigin.POP_OVER -> RefillAccountScreenOpenEvent.TariffsOrigin.POP_OVER
                    RechargeAccountRequest.ForPackage.TariffsOrigin.PROFILE -> RefillAccountScreenOpenEvent.TariffsOrigin.PROFILE
                    RechargeAccountRequest.ForPackage.TariffsOrigin.NOTIFICATIONS -> RefillAccountScreenOpenEvent.TariffsOrigin.NOTIFICATIONS
                    RechargeAccountRequest.ForPackage.TariffsOrigin.PUSH_NOTIFICATION -> RefillAccountScreenOpenEvent.TariffsOrigin.PUSH_NOTIFICATION
                    RechargeAccountRequest.ForPackage.TariffsOrigin.RECHARGE -> RefillAccountScreenOpenEvent.TariffsOrigin.REFILL_ACCOUNT_SCREEN
                    null -> null
                }
            }
            else -> null
        }
    }

    /**
     * The when over the request has no else, so each request subtype must be matched for the
     * expression to compile.
     */
    private fun getPurchaseType(): RefillAccountPaymentMethodChosenEvent.PurchaseType {
        return when (request) {
            is RechargeAccountRequest.Recharge -> {
                // A Recharge request reports POSTPAYMENT when isPostPayment is set and DEPOSIT
                // otherwise.
                if (request.isPostPayment) {
                    RefillAccountPaymentMethodChosenEvent.PurchaseType.POSTPAYMENT
                } else {
                    RefillAccountPaymentMethodChosenEvent.PurchaseType.DEPOSIT
                }
            }
            is RechargeAccountRequest.ForPackage -> {
                // The type is read from request.packType, while getPackDetails reads
                // packDuration.type.
                when (request.packType) {
                    PackType.UNLIM_PACK -> RefillAccountPaymentMethodChosenEvent.PurchaseType.UNLIMITED
                    PackType.LIMIT_PACK -> RefillAccountPaymentMethodChosenEvent.PurchaseType.LIMITED
                }
            }
            is RechargeAccountRequest.ForBid -> RefillAccountPaymentMethodChosenEvent.PurchaseType.BID
        }
    }

    /**
     * Only ForPackage requests yield pack details; any other request gives null. isLimited is true
     * only for LIMIT_PACK. For example, an UNLIM_PACK duration gives isLimited false with its
     * duration copied unchanged.
     */
    private fun getPackDetails(): RefillAccountPaymentMethodChosenEvent.PackDuration2? {
        return (request as? RechargeAccountRequest.ForPackage)
            ?.let {
                RefillAccountPaymentMethodChosenEvent.PackDuration2(
                    isLimited = it.packDuration.type == PackType.LIMIT_PACK,
                    duration = it.packDuration.duration
                )
            }
    }
}
