/*
 * Asks the server for an executor's contacts on an offer, tagging the request with the button that
 * started it. The awaited reply maps to Success, carrying the message, an optional phone and the
 * choose-as-executor flag, or to Error.
 */
package com.zalmefen.network.interactors.solutions

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import solutions.SolutionsApi

class RequestExecutorContacts(private val apiInterface: SolutionsApi) {

    sealed class Result {
        data class Success(val message: String, val phone: String?, val canChooseAsExecutor: Boolean) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * The explicit Int, not the ordinal, is sent to the server, so PhoneButton sends 1 even if
     * entries are reordered.
     */
    enum class ContactsRequestSource(val value: Int){
        ChatButton(0),
        PhoneButton(1),
        SelectButton(2)
    }

    suspend fun execute(
        offerId: Long,
        source: ContactsRequestSource
    ): Result{
        return when (val result = apiInterface.requestExecutorContacts(offerId, source.value).await()) {
            is CoroutineResult.Success -> {
                val response = result.value
                Result.Success(response.message, response.phone, response.canChooseAsExecutor)
            }
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }
}
