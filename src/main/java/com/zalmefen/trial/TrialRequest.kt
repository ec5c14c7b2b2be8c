/*
 * Defines the two kinds of request that open the trial screen. One carries the city, category and
 * tariffs offered with prolongation; the other carries only the task id. Both are passed as
 * activity requests.
 */
package com.zalmefen.trial

import com.zalmefen.navigation.requests.ActivityRequest
import java.io.Serializable

sealed class TrialRequest(
    open val taskId: Long
) : ActivityRequest {
    data class WithProlongation(
        override val taskId: Long,
        val taskCityId: Long?,
        val categoryCode: Long,
        val tariffs: List<Tariff>,
    ) : TrialRequest(taskId) {
        /**
         * Implements Serializable as a tariff option carried in a prolongation request.
         */
        data class Tariff(
            val id: Long,
            val priceId: Long,
            val offerCount: Int,
            val daysCont: Int,
            val price: Int,
            val isBestSeller: Boolean,
        ): Serializable
    }

    data class WithoutProlongation(
        override val taskId: Long
    ) : TrialRequest(taskId)
}
