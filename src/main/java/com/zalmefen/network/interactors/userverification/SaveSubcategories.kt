package com.zalmefen.network.interactors.userverification

import app.userverification.SaveSubcategoriesRequestDTO
import app.userverification.UserVerificationApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

/**
 * Use case for saving verification subcategories
 * */
class SaveSubcategories(
    private val apiInterface: UserVerificationApi
) {
    /**
     * Result of operation
     *
     * @see SaveSubcategories.Result.Success operation succeeded
     * @see SaveSubcategories.Result.Error error occurred
     * */
    sealed class Result {
        /**
         * OK
         * */
        data object Success : Result()

        /**
         * Error occurred, see the message inside
         * */
        data class Error(val networkError: NetworkError) : Result()
    }

    /**
     * Executes save subcategories operation
     *
     * @param subcategories set of ids of new subcategories
     * @return [SaveSubcategories.Result] which is either [Result.Success] or [Result.Error]
     * */
    suspend fun execute(subcategories: Set<Long>): Result {
        // Any transport-level success maps to Success without reading the response body. The Set
        // drops duplicate ids before the request is built, and an empty set is still sent as is.
        return when (val res = apiInterface.saveSubcategories(SaveSubcategoriesRequestDTO(subcategories)).await()) {
            is CoroutineResult.Success -> Result.Success
            is CoroutineResult.Error -> Result.Error(res.error)
        }
    }
}
