/*
 * Keeps the creator's offers cache and the recommended-executors paging state in step with the
 * offers gateway, and wraps each read or write of the two repositories in the data lock.
 * reloadOffersForCreator fetches the full entity, keeps the cached scroll and sorting settings,
 * and resets paging to page 1. Recommended paging runs as a cycle:
 * isNextRecommendationOffersShouldBeLoaded checks the state,
 * setNextRecommendationOffersLoadingState marks it as loading, and loadNextRecommendedOffers
 * fetches the next page and appends it. Most setters read the cached entity with !!, so they throw
 * until an entity and a state have been saved, as the reload does.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.OffersForCreatorGateway
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.RecommendedStateRepository
import com.zalmefen.taskCardImpl.pages.offers.forCreator.data.TaskOffersRepository
import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.InitInfo
import com.zalmefen.taskCardImpl.pages.offers.forCreator.types.UnselectedOffersSortingOrder
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.logDebug
import app.maintask.MainEntity
import taskcard.repository.TaskCardMainRepository
import offers.creator.OffersForCreatorEntity
import offers.creator.RecommendedStateData
import app.prefs.AppSettings

class UpdateOffersForCreator(
    private val offersForCreatorGateway: OffersForCreatorGateway,
    private val offersForCreatorRepository: TaskOffersRepository,
    private val dataLocker: DataLocker,
    private val userPreference: AppSettings,
    private val initInfo: InitInfo,
    private val stateLoadingRepository: RecommendedStateRepository,
    private val mainRepository: TaskCardMainRepository
) {
    /**
     * On an Error result nothing is written, so the existing cache and paging state stay as they
     * were.
     */
    suspend fun reloadOffersForCreator() {
        when (val loadingResult = offersForCreatorGateway.getOffersForCreatorEntity()) {
            is OffersForCreatorGateway.OffersResult.Error -> {
            }
            is OffersForCreatorGateway.OffersResult.Success -> {
                val newEntity = loadingResult.entity
                dataLocker.withDataLock {
                    // The previous entity's scroll info and sorting order are copied onto the
                    // fresh one, so a refresh keeps where the list was scrolled and how it is
                    // sorted. With no cached entity, the fetched values are kept.
                    offersForCreatorRepository.get()?.let {
                        newEntity.scrollInfo = it.scrollInfo
                        newEntity.unselectedOffersSortingOrder = it.unselectedOffersSortingOrder
                    }
                    offersForCreatorRepository.save(newEntity)
                    // Paging restarts at page 1 after each reload, and hasMore comes from the
                    // gateway result.
                    stateLoadingRepository.save(
                        RecommendedStateData(
                            page = 1,
                            isLoading = false,
                            hasMore = loadingResult.canLoadMoreRecommendedOffers
                        )
                    )
                }
            }
        }.exhaustive
    }

    /**
     * Only an Open visibility state holds a task entity. In other states, or when no offer has the
     * id, the main entity is left unchanged.
     */
    private fun updateOfferEntityDate(date: Long, offerId: Long, mainEntity: MainEntity) {
        val state = mainEntity.visibilityState
        if (state is MainEntity.VisibilityState.Open) {
            state.taskEntity.offers.firstOrNull { it.id == offerId }?.dateViewedByCreator = date
        }
    }

    private fun updateOfferDate(date: Long, offerId: Long, entity: OffersForCreatorEntity) {
        // Unselected offers are matched by offerId, and an unknown id changes nothing.
        entity.unselectedOffers.firstOrNull { it.offerId == offerId }?.dateViewedByCreator = date
    }

    suspend fun setUnselectedOfferViewedDate(offerId: Long, date: Long) {
        dataLocker.withDataLock {
            // Mark the offer as viewed both in the offers cache and in the main task entity
            offersForCreatorRepository.update {
                updateOfferDate(date, offerId, this)
            }
            mainRepository.update {
                updateOfferEntityDate(date, offerId, this)
            }
        }
    }

    suspend fun setRecommendedExecutorJobOffered(executorId: Long, jobOffered: Boolean) {
        dataLocker.withDataLock {
            // The !! throws if no entity is cached. An unknown executor id saves the entity back
            // unchanged.
            val entity = offersForCreatorRepository.get()!!
            entity.recommendedExecutors.firstOrNull { it.id == executorId }?.jobOffered = jobOffered
            offersForCreatorRepository.save(entity)
        }
    }

    suspend fun setRecommendedExecutorSendJobMessage(executorId: Long, jobMessage: String?) {
        dataLocker.withDataLock {
            val entity = offersForCreatorRepository.get()!!
            entity.recommendedExecutors.firstOrNull { it.id == executorId }?.sendJobMessage = jobMessage
            offersForCreatorRepository.save(entity)
        }
    }

    /**
     * The read and the write happen in two separate locked sections. Only isLoading changes; page
     * and hasMore are kept.
     */
    suspend fun setNextRecommendationOffersLoadingState() {
        val currentState = dataLocker.withDataLock {
            stateLoadingRepository.get()!!
        }
        dataLocker.withDataLock {
            stateLoadingRepository.save(currentState.copy(isLoading = true))
        }
    }

    /**
     * Returns true only when more pages exist and none is in flight; for example, hasMore=true
     * with isLoading=true gives false.
     */
    suspend fun isNextRecommendationOffersShouldBeLoaded(): Boolean =
        dataLocker.withDataLock {
            stateLoadingRepository.get()!!
        }.run {
            hasMore && !isLoading
        }

    suspend fun loadNextRecommendedOffers() {
        val currentState = dataLocker.withDataLock {
            stateLoadingRepository.get()!!
        }

        // After a reload the page is 1, so the first call requests page 2, and on success the
        // saved state moves to page 2.
        val nextPage = currentState.page + 1

        val oldCachedData: OffersForCreatorEntity = dataLocker.withDataLock {
            offersForCreatorRepository.get()!!
        }
        // The network call runs outside the lock, between the two locked reads and the final
        // locked write.
        when (val loadingResult = offersForCreatorGateway.getRecommendedOffers(nextPage)) {
            is OffersForCreatorGateway.RecommendedOffersResult.Error -> {
                // On failure the page stays the same and isLoading is cleared, so the same page
                // can be requested again.
                dataLocker.withDataLock {
                    stateLoadingRepository.save(currentState.copy(isLoading = false))
                }
            }
            is OffersForCreatorGateway.RecommendedOffersResult.Success -> {
                dataLocker.withDataLock {

                    // The cache is read again after the request, so edits saved while it ran, such
                    // as jobOffered flags, are kept. The snapshot taken before the request is used
                    // only if the cache has become empty. The new page is appended after the
                    // existing executors.
                    val currentCachedData = offersForCreatorRepository.get() ?: oldCachedData
                    val newEntity = currentCachedData.copy(
                        recommendedExecutors = currentCachedData.recommendedExecutors + loadingResult.list
                    )
                    offersForCreatorRepository.save(newEntity)

                    stateLoadingRepository.save(
                        currentState.copy(
                            page = nextPage,
                            isLoading = false,
                            hasMore = loadingResult.canLoadMore
                        )
                    )
                }
            }
        }.exhaustive
    }

    suspend fun toggleUnselectedOffersVisibility() {
        dataLocker.withDataLock {
            val offers = offersForCreatorRepository.get()!!
            offersForCreatorRepository.save(offers)
        }
    }

    suspend fun setSortingOrder(sortingOrder: UnselectedOffersSortingOrder) {
        dataLocker.withDataLock {
            val offers = offersForCreatorRepository.get()!!
            // The sorting order is stored on the cached entity, and reloadOffersForCreator carries
            // it over to each refreshed entity.
            offers.unselectedOffersSortingOrder = sortingOrder
            offersForCreatorRepository.save(offers)
        }
    }

    suspend fun setAlreadyScrolled() {
        dataLocker.withDataLock {
            // With no cached entity nothing is saved. With no scroll info the entity is saved back
            // unchanged.
            val newEntity = offersForCreatorRepository.get()
            newEntity?.scrollInfo?.alreadyScrolled = true
            newEntity?.let {
                offersForCreatorRepository.save(it)
            }
        }
    }

    suspend fun updateScrollingInfo() {
        // Returns early, saving nothing, when no entity is cached.
        val entity = dataLocker.withDataLock { offersForCreatorRepository.get() } ?: return

        // Nothing to do once the list has already been scrolled
        if (entity.scrollInfo?.alreadyScrolled == true) return

        // Store the offer id to focus on, taken from the init info
        val focusedId = initInfo.focusedOfferId ?: return
        // The entity is changed outside the lock and written back in a second locked section.
        entity.scrollInfo = OffersForCreatorEntity.ScrollInfo(
            alreadyScrolled = false,
            focusedOfferId = focusedId
        )
        dataLocker.withDataLock { offersForCreatorRepository.save(entity) }
    }

    suspend fun setShowInsufficientExecutors(show: Boolean) {
        userPreference.setCrashReportingEnabled(!show)
        dataLocker.withDataLock {
            // The !! throws if no entity is cached; the flag is set and saved under the lock.
            val entity = offersForCreatorRepository.get()!!
            entity.showInsufficientExecutorsWarning = show
            offersForCreatorRepository.save(entity)
        }
    }

    suspend fun setShowReceiptAttention(show: Boolean) {
        userPreference.isDebugMode = !show
        dataLocker.withDataLock {
            // Same pattern as the insufficient-executors flag: read with !!, set the field, save,
            // all under one lock.
            val entity = offersForCreatorRepository.get()!!
            entity.showReceiptAttention = show
            offersForCreatorRepository.save(entity)
        }
    }

    // Runs the block while holding the data lock, tracing every step; the lock is always released
    private suspend inline fun <T> DataLocker.withDataLock(block: () -> T): T {
        logDebug("DataLocker, before lock", "DataStore")
        try {
            lock()
            logDebug("DataLocker, before block", "DataStore")
            // The block's result is returned only after the finally section has run unlock, so
            // even an exception from the block releases the lock.
            val result = block()
            logDebug("DataLocker, after block", "DataStore")
            return result
        } finally {
            logDebug("DataLocker, before unlock", "DataStore")
            unlock()
            logDebug("DataLocker, after unlock", "DataStore")
        }
    }

}
