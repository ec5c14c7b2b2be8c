/*
 * Drives the cluster details screen: on the first view connection it runs the initial load, then
 * requests an ad and passes its outcome to the UI update as the update reason. Afterwards, each
 * load-more request pages in further items. Two flags guarded by a mutex let only one page load
 * run at a time. They also stop paging once the interactor reports that no more items remain.
 */
package com.zalmefen.torteDor.pages.map.clusterDetails.presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.InitClusterDetails
import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.LoadClusterDetailsAd
import com.zalmefen.torteDor.pages.map.clusterDetails.interactors.LoadMoreClusterDetails
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ClusterDetailsController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val initClusterDetails: InitClusterDetails,
    private val loadMoreClusterDetails: LoadMoreClusterDetails,
    private val loadClusterDetailsAd: LoadClusterDetailsAd
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {
    /**
     * Set when a page load is accepted and cleared once its result has been handled; requests
     * arriving in between are dropped.
     */
    private var isLoadingMore: Boolean = false
    // Guards isLoadingMore and hasMoreItems
    private val loadMutex: Mutex = Mutex()
    /**
     * Starts true, so paging is allowed until a result says otherwise; a failed initial load
     * leaves it true.
     */
    private var hasMoreItems: Boolean = true

    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchTask {
                when (val result = initClusterDetails()) {
                    is InitClusterDetails.Result.Success -> {
                        // Written under the lock because onLoadMoreRequest reads this flag from
                        // another coroutine.
                        loadMutex.withLock { hasMoreItems = result.hasMoreItems }
                        // The ad is requested only after a successful initial load; on an init
                        // error no ad request is made.
                        val adState = when (val adResult = loadClusterDetailsAd.execute()) {
                            LoadClusterDetailsAd.LoadResult.Error -> AdState.AdError
                            is LoadClusterDetailsAd.LoadResult.Success -> AdState.AdLoaded(adResult.ad)
                        }
                        // The presenter's onResultUpdated matches on this AdState, storing the ad
                        // on AdLoaded and clearing it on AdError.
                        updateUi(adState)
                    }
                    is InitClusterDetails.Result.Error -> showError(result.networkError)
                }
            }
        }
    }

    fun onLoadMoreRequest() {
        launchInScope {
            loadMutex.withLock {
                // The check and the set happen together under the lock, so two rapid requests
                // cannot both start a load.
                if (!isLoadingMore && hasMoreItems) {
                    isLoadingMore = true
                    // The body runs in a child coroutine, so the outer lock is released as soon as
                    // launch returns. Mutex is not reentrant, so taking it again inside the held
                    // lock would suspend forever.
                    launch {
                        withProgress {
                            when (val result = loadMoreClusterDetails()) {
                                is LoadMoreClusterDetails.Result.Success -> {
                                    // The UI is updated before the flag is cleared, so requests
                                    // made during the update are still rejected.
                                    updateUi()
                                    loadMutex.withLock {
                                        isLoadingMore = false
                                        // A false value here ends paging: every later request is
                                        // ignored.
                                        hasMoreItems = result.hasMoreItems
                                    }
                                }

                                is LoadMoreClusterDetails.Result.Error -> {
                                    showError(result.networkError)
                                    updateUi()
                                    // Keep paging enabled so the request can be retried
                                    loadMutex.withLock {
                                        isLoadingMore = false
                                        hasMoreItems = true
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
