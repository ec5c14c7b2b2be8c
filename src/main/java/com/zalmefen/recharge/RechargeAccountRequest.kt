/*
 * Describes the three ways to open the account recharge flow: topping up for a bid, buying a
 * package, or a plain recharge. Each variant is a data class with its own payload that passes the
 * shared action origin, task id and solution UUID up to the sealed parent. Helper methods on the
 * parent map the origin to an analytics value and return the object id and type, giving null for a
 * plain recharge.
 */
package com.zalmefen.recharge

import com.zalmefen.analytics.ActionOrigin as AnalyticsActionOrigin
import com.zalmefen.analytics.PackDuration
import com.zalmefen.analytics.PackType
import com.zalmefen.navigation.requests.ActivityRequest

sealed class RechargeAccountRequest(
    open val actionOrigin: ActionOrigin,
    open val taskId: Long?,
    open val solutionUuid: String?
) : ActivityRequest {

    /**
     * ForBid narrows taskId and solutionUuid to non-null, so a bid top-up always belongs to a
     * task.
     */
    data class ForBid(
        override val actionOrigin: ActionOrigin,
        val initialAmount: Int,
        val objectId: Long,
        val objectType: Int,
        override val taskId: Long,
        override val solutionUuid: String
    ) : RechargeAccountRequest(
        actionOrigin = actionOrigin,
        taskId = taskId,
        solutionUuid = solutionUuid
    )

    data class ForPackage(
        override val actionOrigin: ActionOrigin,
        val amount: Int,
        val objectId: Long,
        val offerId: Long? = null,
        val objectType: Int,
        val packageCost: Int,
        val daysCount: Int,
        val packType: PackType,
        val packDuration: PackDuration,
        val isRecurrentPayment: Boolean,
        val tariffsOrigin: TariffsOrigin?,
        override val solutionUuid: String?,
        override val taskId: Long?,
    ) : RechargeAccountRequest(
        actionOrigin = actionOrigin,
        taskId = taskId,
        solutionUuid = solutionUuid
    ) {

        enum class TariffsOrigin {
            ADDED_OFFER, POP_OVER, PROFILE, NOTIFICATIONS, PUSH_NOTIFICATION, RECHARGE
        }
    }

    /**
     * Every field except actionOrigin has a default, so Recharge(origin) alone gives a zero-amount
     * top-up that redirects to PROFILE on success.
     */
    data class Recharge(
        override val actionOrigin: ActionOrigin,
        val initialAmount: Int = 0,
        val action: SuccessRedirectType? = SuccessRedirectType.PROFILE,
        val minAmount: Int = 0,
        val isPostPayment: Boolean = false,
        override val taskId: Long? = null,
        override val solutionUuid: String? = null,
    ) : RechargeAccountRequest(
        actionOrigin = actionOrigin,
        taskId = taskId,
        solutionUuid = solutionUuid
    )

    enum class SuccessRedirectType {
        PROFILE, DOCUMENTS, BACK
    }

    enum class ActionOrigin {
        BALANCE, BURGER_MENU, DOC_VALIDATION, OFFER, TARIFFS
    }

    /**
     * Every origin maps to PROFILE except OFFER, which maps to TASK; for example, TARIFFS gives
     * PROFILE.
     */
    fun toAnalyticsOrigin(): AnalyticsActionOrigin = when (actionOrigin) {
        ActionOrigin.BALANCE -> AnalyticsActionOrigin.PROFILE
        ActionOrigin.BURGER_MENU -> AnalyticsActionOrigin.PROFILE
        ActionOrigin.DOC_VALIDATION -> AnalyticsActionOrigin.PROFILE
        ActionOrigin.OFFER -> AnalyticsActionOrigin.TASK
        ActionOrigin.TARIFFS -> AnalyticsActionOrigin.PROFILE
    }

    /**
     * The when is exhaustive over the three sealed subclasses, so adding a subclass forces an
     * update here and in getObjectType.
     */
    fun getObjectId(): Long? = when (this) {
        is ForPackage -> this.objectId
        is ForBid -> this.objectId
        is Recharge -> null
    }

    fun getObjectType(): Int? = when (this) {
        is ForPackage -> this.objectType
        is ForBid -> this.objectType
        is Recharge -> null
    }
}
