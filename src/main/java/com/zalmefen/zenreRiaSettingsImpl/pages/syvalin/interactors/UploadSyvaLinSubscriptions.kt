/*
 * Sends the stored station selection to the server and, on success, records it as the saved
 * subscriptions. invoke reads the selections-editor entity under dataLocker, releases the lock for
 * the network call, then maps selectedIdSet to a request and posts it. Only a success result takes
 * the lock again to save the same ids as SavedStations; an error is returned as UploadResult.Error
 * and nothing is saved locally.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.PostMetroSubscriptions
import com.zalmefen.zenreRiaSettingsImpl.data.UploadMetroSubscriptionRequestMapper
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import app.filters.SubscriptionRepository
import syvalin.SyvaLinRepository
import syvalin.SyvaLinSelectionsEditorEntity
import subscription.entity.SavedStations

class UploadSyvaLinSubscriptions(
    private val dataLocker: DataLocker,
    private val syvaLinRepository: SyvaLinRepository,
    private val savedMetroSubscriptions: SubscriptionRepository,
    private val uploadMetroSubscriptionRequestMapper: UploadMetroSubscriptionRequestMapper,
    private val postMetroSubscriptions: PostMetroSubscriptions,
) {
    suspend operator fun invoke(): UploadResult {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The try/finally is used as an expression that yields the entity, so the lock is released
        // before the network request and is not held across it.
        val syvaLinEntity: SyvaLinSelectionsEditorEntity = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // A null entity makes !! throw out of invoke after the finally block unlocks, and no
            // request is sent.
            val entity: SyvaLinSelectionsEditorEntity = syvaLinRepository.get()!!
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // The ids are read once from this snapshot, so the same set is both posted and saved even
        // if the stored entity changes during the request.
        val selectedIdSet: Set<Long> = syvaLinEntity.selectedIdSet
        return uploadMetroSubscriptionRequestMapper.createRequest(selectedIdSet).let { requestEntity ->
            when (val result = postMetroSubscriptions.execute(
                requestEntity.subscriptionType,
                requestEntity.stationIds
            )) {
                is PostMetroSubscriptions.PostMetroSubscriptionsResult.PostMetroSubscriptionsError -> {
                    UploadResult.Error(
                        networkError = result.networkError,
                    )
                }
                is PostMetroSubscriptions.PostMetroSubscriptionsResult.PostMetroSubscriptionsSuccess -> {
                    // Runs only after the server accepted the request, and is awaited before
                    // Success is returned.
                    updateSavedMetroSubscriptions(selectedIdSet)
                    UploadResult.Success
                }
            }
        }
    }

    // region Update saved subscriptions
    private suspend fun updateSavedMetroSubscriptions(
        selectedIdSet: Set<Long>
    ) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val ids = SavedStations(selectedIdSet)
            savedMetroSubscriptions.save(ids)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
    // endregion

    sealed class UploadResult {
        data object Success : UploadResult()
        /**
         * Carries the NetworkError from the failed post unchanged.
         */
        data class Error(val networkError: NetworkError) : UploadResult()
    }
}
