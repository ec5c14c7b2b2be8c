/*
 * Fetches the review summary for request.userId, turns it into a BraleBexState and stores that
 * state in BraleBexCacheRepository while dataLocker is held. A failed fetch becomes an error
 * state. A successful fetch builds a page for customer reviews and a page for executor reviews,
 * each only when that role has any reviews. It then picks which page and which positive or
 * negative button start selected.
 */
package com.zalmefen.braleBexImpl.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.reviews.GetUserReviewsSummary
import com.zalmefen.braleBex.BraleBexRequest
import com.zalmefen.braleBexImpl.types.BraleBexPageSubtype
import com.zalmefen.braleBexImpl.types.BraleBexPageType
import com.zalmefen.utils.AppLogger
import app.bralebex.BraleBexCacheRepository
import app.profile.reviews.BraleBexState
import reviews.model.UserReviewsSummaryEntity

class LoadBraleBexCount(
    private val request: BraleBexRequest,
    private val getUserReviewsSummary: GetUserReviewsSummary,
    private val dataLocker: DataLocker,
    private val repository: BraleBexCacheRepository,
) {
    /**
     * The network call and the mapping run before lock(), so only the save is done under the lock.
     * unlock() sits in finally, so a save that throws still releases the lock.
     */
    suspend fun execute() {
        val summaryResult = getUserReviewsSummary.execute(request.userId)

        val state = summaryResult.toProfileReviewState()
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(state)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * An error result is turned into BraleBexState.Error with the network error and is saved the
     * same way as a success.
     */
    private fun GetUserReviewsSummary.Result.toProfileReviewState(): BraleBexState =
        when (this) {
            is GetUserReviewsSummary.Result.Success -> entity.toProfileReviewState()
            is GetUserReviewsSummary.Result.Error -> BraleBexState.Error(networkError)
        }

    private fun UserReviewsSummaryEntity.toProfileReviewState(): BraleBexState {
        // takeIf gives null when both customer counts are zero, so customersReviewsPage is null
        // instead of an empty page. Each PageInfo starts at page 0 with no reviews loaded and
        // canLoadMore true, so the lists still have to be fetched later.
        val customerState = takeIf {
            customerPositiveReviewsCount > 0 || customerNegativeReviewsCount > 0
        }?.let {
            BraleBexState.SuccessState.PageState(
                positiveInfo = BraleBexState.SuccessState.PageInfo(
                    count = customerPositiveReviewsCount,
                    reviews = emptyList(),
                    canLoadMore = true,
                    hasProgress = false,
                    error = null,
                    page = 0
                ),
                negativeInfo = BraleBexState.SuccessState.PageInfo(
                    count = customerNegativeReviewsCount,
                    reviews = emptyList(),
                    canLoadMore = true,
                    hasProgress = false,
                    error = null,
                    page = 0
                )
            )
        }

        // Follows the same rule for executor counts: no executor reviews at all gives a null
        // executorsReviewsPage.
        val executorState = takeIf {
            executorPositiveReviewsCount > 0 || executorNegativeReviewsCount > 0
        }?.let {
            BraleBexState.SuccessState.PageState(
                positiveInfo = BraleBexState.SuccessState.PageInfo(
                    count = executorPositiveReviewsCount,
                    reviews = emptyList(),
                    canLoadMore = true,
                    hasProgress = false,
                    error = null,
                    page = 0
                ),
                negativeInfo = BraleBexState.SuccessState.PageInfo(
                    count = executorNegativeReviewsCount,
                    reviews = emptyList(),
                    canLoadMore = true,
                    hasProgress = false,
                    error = null,
                    page = 0
                )
            )
        }

        // When both pages exist, the larger total wins and a tie goes to customers. Customers
        // 3+1=4 against executors 2+2=4 selects FROM_CUSTOMERS; 4 against 5 selects
        // FROM_EXECUTORS.
        val selectedPageType = when {
            customerState != null && executorState != null -> {
                val customerTotal = customerPositiveReviewsCount + customerNegativeReviewsCount
                val executorTotal = executorPositiveReviewsCount + executorNegativeReviewsCount
                if (customerTotal >= executorTotal) BraleBexPageType.FROM_CUSTOMERS
                else BraleBexPageType.FROM_EXECUTORS
            }
            customerState != null -> BraleBexPageType.FROM_CUSTOMERS
            executorState != null -> BraleBexPageType.FROM_EXECUTORS
            else -> BraleBexPageType.NONE
        }

        // Positive is chosen before negative on the selected page. For example, a customers page
        // with 0 positive and 2 negative selects NEGATIVE.
        val selectedPageSubtype = when (selectedPageType) {
            BraleBexPageType.NONE -> BraleBexPageSubtype.NONE
            BraleBexPageType.FROM_CUSTOMERS -> when {
                (customerState?.positiveInfo?.count ?: 0) > 0 -> BraleBexPageSubtype.POSITIVE
                (customerState?.negativeInfo?.count ?: 0) > 0 -> BraleBexPageSubtype.NEGATIVE
                else -> BraleBexPageSubtype.NONE
            }
            BraleBexPageType.FROM_EXECUTORS -> when {
                (executorState?.positiveInfo?.count ?: 0) > 0 -> BraleBexPageSubtype.POSITIVE
                (executorState?.negativeInfo?.count ?: 0) > 0 -> BraleBexPageSubtype.NEGATIVE
                else -> BraleBexPageSubtype.NONE
            }
        }

        // A successful fetch always produces SuccessState. When both pages are null, the selected
        // page and button are NONE.
        return BraleBexState.SuccessState(
            customersReviewsPage = customerState,
            executorsReviewsPage = executorState,
            selectedPage = selectedPageType,
            selectedButton = selectedPageSubtype,
        )
    }
}
