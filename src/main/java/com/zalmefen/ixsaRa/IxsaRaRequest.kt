/*
 * Models the different ways an activity can be requested for this flow. Each subtype carries a
 * subcategory id plus the data its own entry point needs, so callers branch on the sealed set of
 * subtypes.
 */
package com.zalmefen.ixsaRa

import com.zalmefen.navigation.requests.ActivityRequest

sealed class IxsaRaRequest(
    open val categoryId: Long?,
    open val subcategoryId: Long
) : ActivityRequest {

    data class Manual(
        override val categoryId: Long,
        override val subcategoryId: Long
    ) : IxsaRaRequest(categoryId = categoryId, subcategoryId = subcategoryId)

    data class Suggest(
        override val categoryId: Long,
        override val subcategoryId: Long,
        val suggestionType: Int?,
        val suggestionId: Long?,
        val text: String?,
        val suggestStartType: StartType
    ) : IxsaRaRequest(categoryId = categoryId, subcategoryId = subcategoryId) {

        /**
         * Records which user action started a suggestion-based request.
         */
        enum class StartType {

            ON_SEARCH_ENTER_CLICKED,
            ON_CREATE_TASK_BUTTON_CLICKED,
            ON_SUGGEST_CLICKED
        }
    }

    data class Recommendation(
        override val categoryId: Long,
        override val subcategoryId: Long
    ) : IxsaRaRequest(categoryId = categoryId, subcategoryId = subcategoryId)

    /**
     * The only subtype whose category may be absent: categoryId defaults to null here.
     */
    data class Draft(
        val formId: String,
        override val categoryId: Long? = null,
        override val subcategoryId: Long
    ) : IxsaRaRequest(categoryId = categoryId, subcategoryId = subcategoryId)

    data class EditTask(
        override val categoryId: Long,
        override val subcategoryId: Long,
        val formId: String,
        val taskId: Long,
        val stepName: String,
        val controlNameSelected: String,
        val controlPayload: Any?,
        val hasOffers: Boolean
    ) : IxsaRaRequest(categoryId = categoryId, subcategoryId = subcategoryId)

    /**
     * Reads through the base type return this class's own properties, which default to 0 for both
     * ids, because the overrides replace the getters. The null and 0 passed to the base
     * constructor are not what callers see.
     */
    data class LandingDeeplink(
        override val subcategoryId: Long = 0,
        override val categoryId: Long = 0,
        val serviceId: Long? = null,
        val serviceClarificationId: Long? = null,
        val defaultTitle: String? = null
    ) : IxsaRaRequest(categoryId = null, subcategoryId = 0)
}
