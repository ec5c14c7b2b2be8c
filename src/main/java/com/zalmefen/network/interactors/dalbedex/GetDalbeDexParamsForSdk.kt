/*
 * Asks the DalbeDex API for validation parameters and waits for the reply. The response is sorted
 * into one of six Result cases. A successful body becomes a ValidationParamsEntity. A body that is
 * not successful is sorted by its numeric code. A failed call becomes Error.
 */
package com.zalmefen.network.interactors.dalbedex

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import errors2.createError
import errors2.createResponseError
import docvalidationapi.DalbeDexApi
import validationparams.ValidationParamsEntity
import validationmapper.ValidationParamsMapper

class GetDalbeDexParamsForSdk(
    private val apiInterface: DalbeDexApi
) {

    sealed class Result {
        data class Success(val validationParamsEntity: ValidationParamsEntity) : Result()
        data class SelectCitizenship(val networkError: NetworkError) : Result()
        data class NoMoney(val deficitAmount: Int) : Result()
        data class CitizenshipNotAllowed(val networkError: NetworkError) : Result()
        data class AcceptCharge(val amount: Int) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(approved: Boolean): Result {
        val response = apiInterface.getDalbeDexParams(approved).await()
        return when(response) {
            is CoroutineResult.Success -> {
                // The isSuccess check runs first, so the code checks below only ever apply to
                // bodies that are not successful.
                when {
                    response.value.isSuccess -> {
                        Result.Success(ValidationParamsMapper.toValidationParamsEntity(response.value.data))
                    }
                    response.value.code == 2807L -> {
                        // Only this branch builds its error with createResponseError and a null
                        // second argument; code 2808 and unknown codes use createError.
                        Result.SelectCitizenship(NetworkError.createResponseError(response.value, null))
                    }
                    response.value.code == 2808L -> {
                        Result.CitizenshipNotAllowed(NetworkError.createError(response.value))
                    }
                    response.value.code == 1009L -> {
                        // The NoMoney and AcceptCharge branches read fields from data even though
                        // the response was not successful, so the server must send data with these
                        // codes.
                        Result.NoMoney(response.value.data.deficitAmount)
                    }
                    response.value.code == 2809L -> {
                        Result.AcceptCharge(response.value.data.amount)
                    }
                    else -> {
                        // Any code that none of the branches above match, including a new one,
                        // becomes a generic Error.
                        Result.Error(NetworkError.createError(response.value))
                    }
                }
            }
            is CoroutineResult.Error -> {
                Result.Error(response.error)
            }
        }
    }

}
