/*
 * Asks SolutionsApi to accept contacts for one offer and sorts the reply into one of three
 * outcomes. A successful reply with a message becomes Success. A reply carrying a recharge block
 * becomes NeedRecharge with an amount and a message. Any other received reply becomes a
 * BusinessError, and a failed call passes its own NetworkError on.
 */
package com.zalmefen.network.interactors.solutions

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import app.resources.ResourceProvider
import solutions.SolutionsApi
import strings.StringResources

class AcceptContacts(
    private val apiInterface: SolutionsApi,
    private val resourcesManager: ResourceProvider
) {

    sealed class AcceptContactsResult {
        data class Success(val message: String): AcceptContactsResult()
        data class NeedRecharge(val message: String, val amount: Int): AcceptContactsResult()
        data class Error(val networkError: NetworkError): AcceptContactsResult()
    }

    suspend fun execute(
        offerId: Long
    ): AcceptContactsResult {

        val apiResult = apiInterface
            .acceptContactsRequest(
                offerId = offerId
            )
            .await()

        return when (apiResult) {
            is CoroutineResult.Success -> {
                val value = apiResult.value
                // The cases are checked in order. If isSuccess is true and data.message is
                // present, the result is Success even when a recharge block is also present.
                // Recharge is checked only when that first case fails.
                when {
                    (value.isSuccess && value.data?.message != null) -> {
                        AcceptContactsResult.Success(

                            message = value.data.message
                        )
                    }
                    // A recharge block in the response means the balance is too low
                    (value.data?.recharge != null) -> {
                        // The top-level server message is used first. If it is null, the localized
                        // default from ResourceProvider is used instead.
                        AcceptContactsResult.NeedRecharge(
                            message = value.message
                                ?: resourcesManager.getString(StringResources.rechargeDefaultMessage),
                            amount = value.data.recharge.amount
                        )
                    }
                    else -> {
                        // For example, a reply with isSuccess false and no recharge block ends up
                        // here. It becomes a BusinessError that keeps the server's message, which
                        // may be null.
                        AcceptContactsResult.Error(
                            networkError = NetworkError.BusinessError(
                                technicalMessage = value.message
                            )
                        )
                    }
                }
            }
            is CoroutineResult.Error -> {
                // Transport or HTTP failures are returned with the error produced by the call
                // layer.
                AcceptContactsResult.Error(
                    networkError = apiResult.error
                )
            }
        }
    }
}
