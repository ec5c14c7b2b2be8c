/*
 * Sends the chosen subcategory ids to UserApi.saveTasksSubcategoriesSubscription, awaits the call
 * and reports only whether it succeeded, so the response body is never read.
 */
package com.zalmefen.network.interactors.users

import api.dto2.SaveSubcategoriesSubscriptionRequestDto
import api.dto2.UserApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class SaveSubcategoriesSubscription(
    private val api: UserApi
) {

    /**
     * Because the ids come as a Set, the request holds no duplicates; an empty set is sent as is,
     * with no check here.
     */
    suspend fun execute(subcategories: Set<Long>): SaveSubcategoriesSubscriptionResult {
        return when (val result =
            api.saveTasksSubcategoriesSubscription(SaveSubcategoriesSubscriptionRequestDto(subcategories)).await()) {
            is CoroutineResult.Success -> {
                SaveSubcategoriesSubscriptionResult.Success
            }
            is CoroutineResult.Error -> {
                SaveSubcategoriesSubscriptionResult.Error(result.error)
            }
        }
    }

    sealed class SaveSubcategoriesSubscriptionResult {
        data object Success : SaveSubcategoriesSubscriptionResult()
        data class Error(
            val networkError: NetworkError
        ) : SaveSubcategoriesSubscriptionResult()
    }
}
