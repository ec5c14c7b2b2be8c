/*
 * Navigation request that carries a task id, an optional offer id and a flag for going back after
 * success, each read through its own getter.
 */
package com.zalmefen.addOfferImpl.pages.bindExecutorCard.navigation

import com.zalmefen.navigation.requests.NavigationRequest

data class BindExecutorCardRequest(
    private val taskId: Long,
    private val offerId: Long?,
    private val goBackAfterSuccess: Boolean,
) : NavigationRequest {

    fun isGoBackAfterSuccess(): Boolean = goBackAfterSuccess

    /**
     * Null when the request carries no offer id.
     */
    fun getOfferId(): Long? = offerId

    fun getTaskId(): Long = taskId
}
