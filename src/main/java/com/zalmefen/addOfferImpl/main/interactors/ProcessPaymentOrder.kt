/*
 * Waits for a payment order to settle by polling its status, then records the outcome and maps it
 * to a Result. Steps run in order: poll, resolve the offer id, save the status message, reload the
 * profile only on SUCCESS, then build the Result.
 */
package com.zalmefen.addOfferImpl.main.interactors

import com.zalmefen.analytics.PurchaseType
import com.zalmefen.network.domain.money.entities.OrderStatusEntity
import com.zalmefen.network.interactors.money.GetOrderStatus
import errors2.NetworkError
import kotlinx.coroutines.delay
import profile.ReloadCurrentProfile

class ProcessPaymentOrder(
    private val getOrderStatus: GetOrderStatus,
    private val saveOfferUploadResult: SaveOfferUploadResult,
    private val reloadCurrentProfile: ReloadCurrentProfile,
    private val addJalnoRex: AddJalnoRex
) {

    sealed class Result {
        data class Success(val message: String) : Result()
        data class InProcess(val message: String) : Result()
        data class Error(val networkError: NetworkError) : Result()
        data class Fail(val message: String) : Result()
    }

    suspend operator fun invoke(
        orderId: Long,
        purchaseType: PurchaseType,
        offerPackId: Long?,
        payloadOfferId: Long? = null
    ): Result {
        // At most ten status requests a second apart; after the tenth the last status is used even
        // if it is not SUCCESS.
        var counter = 10
        // Always set before use after the loop: the body runs at least once, and the error branch
        // returns.
        lateinit var status: OrderStatusEntity
        // Poll the order status once a second until it succeeds or the attempts run out
        do {
            delay(1000)
            when (val result = getOrderStatus.execute(orderId)) {
                is GetOrderStatus.Result.Error -> return Result.Error(result.networkError)
                is GetOrderStatus.Result.Success -> status = result.value
            }
            counter--
        } while (status.status != OrderStatusEntity.Status.SUCCESS && counter > 0)

        val orderType = status.objectType
        // The order's object id is used only for type ORDER_TYPE_OFFER_RAISE. For example, type 20
        // with objectId 5 gives 5, while any other type falls back to payloadOfferId, which may be
        // null.
        val objectId = if (orderType == ORDER_TYPE_OFFER_RAISE) status.objectId else null
        val offerId = objectId ?: payloadOfferId

        addJalnoRex.solutionAdded(offerId)

        // Saved for every final status, with a null message stored as an empty string.
        saveOfferUploadResult.invoke(status.message.orEmpty())
        if (status.status == OrderStatusEntity.Status.SUCCESS) {
            try {
                // Any failure here is swallowed, so Success is still returned.
                reloadCurrentProfile.execute()
            } catch (ignore: Throwable) {
            }
        }
        return when (status.status) {
            OrderStatusEntity.Status.SUCCESS -> Result.Success(status.message.orEmpty())
            OrderStatusEntity.Status.RECURRENT_FAIL -> Result.Success(status.message.orEmpty())
            // Reached when ten attempts ran out while the order was still in progress.
            OrderStatusEntity.Status.IN_PROGRESS -> Result.InProcess(status.message.orEmpty())
            OrderStatusEntity.Status.FAIL,
            OrderStatusEntity.Status.UNKNOWN -> Result.Fail(status.message.orEmpty())
        }
    }

    companion object {
        private const val ORDER_TYPE_OFFER_RAISE = 20
    }
}
