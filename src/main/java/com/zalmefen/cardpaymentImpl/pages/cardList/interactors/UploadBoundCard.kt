package com.zalmefen.cardpaymentImpl.pages.cardList.interactors

import app.payment.cards.PayForObjectApi
import com.zalmefen.cardpaymentImpl.pages.cardList.data.InitInfo
import errors2.NetworkError
import res.Strings
import app.resources.ResourceProvider

internal class UploadBoundCard(
    private val gateway: PayForObjectApi,
    private val initInfo: InitInfo,
    private val resourcesManager: ResourceProvider
) {

    /**
     * Starts payment with the bound card and maps each gateway outcome onto UploadResult.
     */
    suspend operator fun invoke(cardUuid: String): UploadResult {
        val taskId = initInfo.taskId.toString()
        // Optional ids stay null when absent instead of becoming the text "null".
        val doublecheckedDealId = initInfo.doublecheckedDealId?.toString()
        val cost = initInfo.ratedCost?.toString()

        // This when is an expression with no else, so a new gateway outcome must be mapped here
        // before it compiles.
        return when (
            val result = gateway.pay(
                taskId = taskId,
                cardId = cardUuid,
                reqKey = "",
                doublecheckedDealId = doublecheckedDealId,
                ratedCost = cost,
                costFix = initInfo.costFix,
                safeDealCommission = initInfo.safeDealCommission
            )
        ) {
            is PayForObjectApi.PaymentResult.Success -> UploadResult.Success(result.orderId)
            is PayForObjectApi.PaymentResult.ClientNetworkError -> UploadResult.NetworkFailure(
                NetworkError.Message(resourcesManager.getString(Strings.network_error))
            )
            is PayForObjectApi.PaymentResult.InvalidCardNetworkError -> UploadResult.InvalidCard
            is PayForObjectApi.PaymentResult.NeedThreeDs -> UploadResult.NeedThreeDs(
                orderId = result.orderId,
                url = result.url,
                body = result.body,
                successUrl = result.successUrl,
                failUrl = result.failUrl
            )
            is PayForObjectApi.PaymentResult.NetworkErrorResult -> UploadResult.NetworkFailure(result.networkError)
        }
    }

    sealed class UploadResult {

        data class Success(
            val orderId: Long
        ) : UploadResult()

        /**
         * Carries everything the caller needs to run the 3-DS step for orderId.
         */
        data class NeedThreeDs(
            val orderId: Long,
            val url: String,
            val body: String,
            val successUrl: String,
            val failUrl: String
        ) : UploadResult()

        data class NetworkFailure(
            val error: NetworkError
        ) : UploadResult()

        data object InvalidCard : UploadResult()

    }

}
