/*
 * Charges a stored card by its id through the payment gateway, taking the amount and target object
 * fields from the init info. It then turns the gateway's payment result into an UploadResult for
 * the caller. A 3-D Secure challenge comes back as its own case, carrying the page url, body and
 * redirect urls.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.interactors

import app.payment.cards.PayForObjectApi
import com.zalmefen.cardpaymentImpl.pages.cardList.data.InitInfo
import errors2.NetworkError
import res.R
import app.resources.ResourceProvider

class UploadBoundCard(
    private val gateway: PayForObjectApi,
    private val initInfo: InitInfo,
    private val resourcesManager: ResourceProvider
) {

    suspend operator fun invoke(cardUuid: String): UploadResult {

        // A client network error becomes a localized network_error message, and a general gateway
        // error passes its NetworkError through unchanged.
        return when (
            // A card of the list is charged without its security code (one that needs it opens the
            // bound card page instead); absent object ids are sent empty.
            val result = gateway.pay(
                amount = initInfo.paymentAmount.toString(),
                cardUuid = cardUuid,
                cardCvv = "",
                payForObjectId = initInfo.objectId?.toString().orEmpty(),
                payForObjectType = initInfo.objectType?.toString().orEmpty(),
                insuranceId = initInfo.insuranceId,
                insuranceType = initInfo.insuranceType
            )
        ) {
            is PayForObjectApi.PaymentResult.Success -> UploadResult.Success(result.orderId)
            is PayForObjectApi.PaymentResult.ClientNetworkError -> UploadResult.NetworkFailure(
                NetworkError.Message(resourcesManager.getString(R.string.network_error))
            )
            is PayForObjectApi.PaymentResult.InvalidCardNetworkError -> UploadResult.InvalidCard
            is PayForObjectApi.PaymentResult.NeedThreeDs -> UploadResult.NeedThreeDs(
                orderId = result.orderId,
                url = result.url,
                body = result.body,
                successUrl = result.successUrl,
                failUrl = result.failUrl
            )
            is PayForObjectApi.PaymentResult.Error -> UploadResult.NetworkFailure(result.networkError)
        }
    }

    /**
     * Result of one charge attempt; callers branch on the four subtypes declared here.
     */
    sealed class UploadResult {

        data class Success(
            val orderId: Long
        ) : UploadResult()

        /**
         * Fields are copied unchanged from the gateway's NeedThreeDs result, so the caller can
         * open the challenge page and track the order.
         */
        data class NeedThreeDs(
            val orderId: Long,
            val url: String,
            val body: String,
            val successUrl: String,
            val failUrl: String
        ) : UploadResult()

        /**
         * Holds both the client network case and any gateway Error, so callers cannot tell them
         * apart by type.
         */
        data class NetworkFailure(
            val error: NetworkError
        ) : UploadResult()

        /**
         * Has no payload; returned only for InvalidCardNetworkError.
         */
        data object InvalidCard : UploadResult()

    }

}
