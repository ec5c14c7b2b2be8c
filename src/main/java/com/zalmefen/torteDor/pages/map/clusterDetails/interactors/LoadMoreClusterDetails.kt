/*
 * Loads the next batch of items for a cluster-details entity already held in the repository.
 * invoke reads the entity under the DataLocker lock and takes up to 20 pending task ids. It
 * fetches those ids through the data source with the user's current coordinates from the filter
 * settings. It then appends the results to the entity's tasks, trims the pending ids and saves the
 * entity under the lock again. The lock is held only around repository access, not across the
 * network call.
 */
package com.zalmefen.torteDor.pages.map.clusterDetails.interactors

import app.cluster.ClusterDataSource
import app.cluster.ClusterRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.torteDor.pages.map.data.LansaTorFilterSettingsMapper
import com.zalmefen.utils.log
import errors2.NetworkError

/**
 * Подгрузка данных для уже лениво загруженной сущности ClusterDetailsEntity.
 * Загружает через API данные по несколько штук на вызов
 */
class LoadMoreClusterDetails(
    private val dataLocker: DataLocker,
    private val clusterDetailsRepository: ClusterRepository,
    private val clusterDetailsGateway:ClusterDataSource,
    private val lansaTorFilterSettingsContainer: LansaTorFilterSettingsMapper
) {

    sealed class Result {
        data class Error(val networkError: NetworkError) : Result()
        /**
         * hasMoreItems is true when pending ids remain after this batch.
         */
        data class Success(val hasMoreItems:Boolean) : Result()
    }

    companion object {
        /**
         * Maximum number of ids fetched per invoke call.
         */
        private const val ITEM_LOADING_COUNT = 20
    }


    suspend operator fun invoke() : Result {
        val filterSettings = lansaTorFilterSettingsContainer.map()

        dataLocker.log("DataLocker, before lock", "DataStore")
        // The finally block releases the lock even if get() throws. The !! requires an entity to
        // already be stored; otherwise this throws.
        val clusterDetailsEntity = try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            val entity = clusterDetailsRepository.get()!!
            dataLocker.log("DataLocker, after block", "DataStore")
            entity
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }

        val taskIdsToLoadData = clusterDetailsEntity.taskIdsToDownload
        if (taskIdsToLoadData.isEmpty()){
            // Данные уже загружены
            return Result.Success(false)
        }

        // take returns fewer ids when fewer remain; for example, 7 pending ids gives a batch of 7.
        val taskIdsForNextTenElements = taskIdsToLoadData.take(ITEM_LOADING_COUNT)
        // On an error result, the method returns early without changing or saving the entity.
        val nextTenClusterListItems = when (val result = clusterDetailsGateway.fetchClusterItems(
            clusterItemsIds = taskIdsForNextTenElements,
            latitude = filterSettings?.whereIsUserNowLatitude,
            longitude = filterSettings?.whereIsUserNowLongitude
        )) {
            is ClusterDataSource.ClusterResult.Success -> result.items
            is ClusterDataSource.ClusterResult.Error -> return Result.Error(networkError = result.networkError)
        }
        // Drops the fetched ids: with 45 pending, 20 are fetched and ids 20..44 remain.
        val taskIdsWithoutFirst = taskIdsToLoadData.subList(taskIdsForNextTenElements.size, taskIdsToLoadData.size)

        clusterDetailsEntity.tasks += nextTenClusterListItems
        clusterDetailsEntity.taskIdsToDownload = taskIdsWithoutFirst

        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            clusterDetailsRepository.save(clusterDetailsEntity)
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
        // Following the examples above, 25 remaining ids gives true and 7 pending ids (nothing
        // left) gives false.
        return Result.Success(taskIdsWithoutFirst.isNotEmpty())
    }
}
