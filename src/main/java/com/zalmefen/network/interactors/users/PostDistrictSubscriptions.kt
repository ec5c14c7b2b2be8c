/*
 * Saves the user's district subscription. execute turns the chosen DistrictsSubscriptionType into
 * its numeric code, sends it with the district ids, awaits the call and maps the outcome to a
 * sealed result. Success carries no data, and an error carries the NetworkError from the call.
 */
package com.zalmefen.network.interactors.users

import eb0.PostDistrictSubscriptionsRequestDTO
import api.dto2.UserApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class PostDistrictSubscriptions(
    private val apiInterface: UserApi
) {
    suspend fun execute(
        subscriptionType: DistrictsSubscriptionType,
        districtsIds: List<Long>
    ): PostDistrictSubscriptionsResult {
        // The request carries the enum's code, not its name, so FULL is sent as 3. The id list is
        // passed as given, and an empty list is sent too.
        val response = apiInterface.saveDistrictSubscription(
            PostDistrictSubscriptionsRequestDTO(
                subscriptionType = subscriptionType.code,
                districtsIds = districtsIds
            )
        ).await()

        return when (response) {
            is CoroutineResult.Success -> PostDistrictSubscriptionsResult.PostDistrictSubscriptionsSuccess
            is CoroutineResult.Error -> PostDistrictSubscriptionsResult.PostDistrictSubscriptionsError(response.error)
        }
    }

    /**
     * These codes are the values placed in the request, so changing them changes what is sent.
     */
    enum class DistrictsSubscriptionType(val code: Int) {
        NONE(1),
        SELECTIVE(2),
        FULL(3)
    }

    sealed class PostDistrictSubscriptionsResult {
        object PostDistrictSubscriptionsSuccess : PostDistrictSubscriptionsResult() {
            override fun equals(other: Any?): Boolean =
                this === other || other is PostDistrictSubscriptionsSuccess

            override fun hashCode(): Int = -937092509

            override fun toString(): String = "Success"
        }

        data class PostDistrictSubscriptionsError(val networkError: NetworkError) :
            PostDistrictSubscriptionsResult() {
            override fun toString(): String = "Error(networkError=$networkError)"
        }
    }
}
