/*
 * Saves the user's metro station subscription. execute sends the subscription type and station ids
 * in one request, awaits it and maps the outcome to a sealed result. Unlike the district version,
 * the type here is a plain Int, so no range is checked before sending.
 */
package com.zalmefen.network.interactors.users

import eb0.PostMetroSubscriptionsRequestDTO
import api.dto2.UserApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class PostMetroSubscriptions(
    private val apiInterface: UserApi
) {
    suspend fun execute(
        subscriptionType: Int,
        stationIds: List<Long>
    ): PostMetroSubscriptionsResult {
        // stationIds goes into the field stationsIds, and the list is passed unchanged, empty or
        // not.
        val response = apiInterface.saveMetroSubscription(
            PostMetroSubscriptionsRequestDTO(
                subscriptionType = subscriptionType,
                stationsIds = stationIds
            )
        ).await()

        return when (response) {
            is CoroutineResult.Success -> PostMetroSubscriptionsResult.PostMetroSubscriptionsSuccess
            is CoroutineResult.Error -> PostMetroSubscriptionsResult.PostMetroSubscriptionsError(response.error)
        }
    }

    sealed class PostMetroSubscriptionsResult {
        /**
         * Equal to any instance of its own type, and hashCode is a fixed constant to match.
         */
        object PostMetroSubscriptionsSuccess : PostMetroSubscriptionsResult() {
            override fun equals(other: Any?): Boolean =
                this === other || other is PostMetroSubscriptionsSuccess

            override fun hashCode(): Int = -782130120

            override fun toString(): String = "Success"
        }

        data class PostMetroSubscriptionsError(val networkError: NetworkError) : PostMetroSubscriptionsResult() {
            override fun toString(): String = "Error(networkError=$networkError)"
        }
    }
}
