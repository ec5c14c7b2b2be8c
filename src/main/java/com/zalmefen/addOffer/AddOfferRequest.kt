/*
 * Holds the parameters for opening the offer screen as a FragmentRequest. Only taskId and
 * isPayForContacts lack defaults, so every caller must supply them. The nested Serializable budget
 * types and the enums for start mode, recommendation source and title ride along with the request.
 */
package com.zalmefen.addOffer

import com.zalmefen.navigation.requests.FragmentRequest
import java.io.Serializable
import java.util.UUID

data class AddOfferRequest(
    val taskId: Long,
    val categoryName: String = "",
    val offerId: Long? = null,
    val budget: OfferBudget? = null,
    val isOpenedFromRecommendations: Boolean = false,
    val recommendationsType: RecomTaskType? = null,
    val previousTaskId: Long? = null,
    val taskSearchUuid: UUID? = null,
    val isPayForContacts: Boolean,
    val startType: StartType = StartType.ADD_OFFER,
    val contactRequestAutoAccept: Boolean = false,
    val title: TitleType = TitleType.DEFAULT,
) : FragmentRequest {

    /**
     * Serializable like OfferPriceRangeValues, so the nullable range serializes with the budget.
     */
    data class OfferBudget(val cost: Int, val bonusCount: Int, val budgetName: String, val offerPriceRangeValues: OfferPriceRangeValues?) : Serializable

    /**
     * Either bound may be null independently of the other.
     */
    data class OfferPriceRangeValues(val min: Int?, val max: Int?) : Serializable

    enum class StartType {
        ADD_OFFER,
        EDIT_OFFER
    }

    enum class RecomTaskType {
        SIMILAR,
        RECOMMENDED_IN_TASK_CARD,
        FROM_RECOMMENDED_LIST
    }

    enum class TitleType {
        DEFAULT,
        BID,
        POST_PAYMENT
    }
}
