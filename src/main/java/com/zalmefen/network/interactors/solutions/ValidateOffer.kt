/*
 * Sends an offer's fields to the solutions API for validation and turns the reply into one of
 * three outcomes: success, a list of validation entries, or a network error. Each call builds its
 * own request and waits for the response. The outcome is chosen from the response body, and
 * nothing is kept between calls.
 */
package com.zalmefen.network.interactors.solutions

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import errors2.create
import offermapping.toValidateOfferEntity
import app.offer.model2.ValidateOfferEntity
import solutions.SolutionsApi
import solutions.ValidateOfferRequestDTO

class ValidateOffer(
    private val apiInterface: SolutionsApi
) {
    suspend fun execute(
        taskId: Long,
        id: Long?,
        description: String?,
        executorCardId: Long?,
        proposalPrice: Int?,
        isSbr: Boolean,
        sendNotificationOnAnotherExecutorIsChosen: Boolean,
        paymentType: Long?,
        isAgreeCalreRen: Boolean?,
    ): Result2 {
        // A null description is sent as an empty string; the other nullable fields are passed
        // through unchanged.
        val request = ValidateOfferRequestDTO(
            taskId = taskId,
            id = id,
            description = description.orEmpty(),
            proposalPrice = proposalPrice,
            isSbr = isSbr,
            executorCardId = executorCardId,
            paymentType = paymentType,
            isAgreeCalreRen = isAgreeCalreRen,
            sendNotificationOnAnotherExecutorIsChosen = sendNotificationOnAnotherExecutorIsChosen
        )
        return when (val result = apiInterface.validate(request).await()) {
            is CoroutineResult.Success -> {
                val response = result.value
                val data = response.data
                val errors = response.error?.children
                // An empty data list means there is nothing to report, so it counts as success; a
                // non-empty list becomes HasErrors.
                if (data?.isEmpty() == true) {
                    Result2.Success
                } else if (data != null) {
                    Result2.HasErrors(listValidateOfferEntity = data.map(::toValidateOfferEntity))
                } else if (errors?.isNotEmpty() == true) {
                    Result2.HasErrors(listValidateOfferEntity = errors.map {
                        ValidateOfferEntity(
                            it.name.orEmpty(),
                            listOfNotNull(it.message)
                        )
                    })
                } else {
                    // This is reached when data is null and there are no error children.
                    Result2.Error(NetworkError.create(response))
                }
            }
            is CoroutineResult.Error -> Result2.Error(result.error)
        }
    }


    sealed class Result2 {

        data object Success : Result2()

        data class HasErrors(
            val listValidateOfferEntity: List<ValidateOfferEntity>?
        ) : Result2()

        data class Error(
            val networkError: NetworkError
        ) : Result2()
    }
}
