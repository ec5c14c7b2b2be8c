/*
 * Loads and caches the first page of task details for the currently selected cluster. Under the
 * data locker it clears the cached first page and reads the selected task ids. Then, without
 * holding the lock, it fetches up to twenty of those items, passing the user's current position
 * from the filter settings. On success it saves the items, the leftover ids and a location flag
 * under the lock again, and reports whether ids remain. On a network error it returns Error and
 * saves nothing, so the cache stays empty.
 */
package com.zalmefen.torteDor.pages.map.clusterDetails.interactors

import app.cluster.ClusterDataSource
import app.cluster.ClusterDetailsEntity
import app.cluster.ClusterRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.torteDor.pages.map.data.LansaTorFilterSettingsMapper
import com.zalmefen.utils.logDebug
import errors2.NetworkError
import taskmap.LansaTorRepository

class InitClusterDetails(
    private val lansaTorFilterSettingsContainer: LansaTorFilterSettingsMapper,
    private val dataLocker: DataLocker,
    // содержит id заданий к отображению
    private val lansaTorSelectedClusterRepository: LansaTorRepository,
    // содержит данные для отображения (первая страница пагинации)
    private val clusterDetailsRepository: ClusterRepository,
    private val clusterDetailsGateway: ClusterDataSource
){

    suspend operator fun invoke(): Result {
        // Блокируем данные на время записи
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        // Unlocking in finally keeps the locker from staying held if clearing or reading fails,
        // for example when no cluster is selected and the !! throws.
        val taskIds = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // по-умолчанию всегда сбрасываем кеш первой страницы
            clusterDetailsRepository.clear()
            val ids = lansaTorSelectedClusterRepository.get()!!.taskIds
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            ids
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // With 45 ids the page takes 20 and subList(20, 45) leaves 25 for later pages; with 7 ids
        // all are taken, nothing remains, and hasMoreItems is false.
        val firstPageTaskIds = taskIds.take(PAGE_SIZE)
        // If the mapper yields null, both coordinates passed to the fetch are null.
        val filterSettings = lansaTorFilterSettingsContainer.map()

        clusterDetailsGateway.fetchClusterItems(
            clusterItemsIds = firstPageTaskIds,
            latitude = filterSettings?.whereIsUserNowLatitude,
            longitude = filterSettings?.whereIsUserNowLongitude
        ).let { result ->
            when (result) {
                is ClusterDataSource.ClusterResult.Error -> return Result.Error(result.networkError)
                is ClusterDataSource.ClusterResult.Success -> {
                    // id заданий, не вошедших в первую страницу
                    val remainingTaskIds = taskIds.subList(firstPageTaskIds.size, taskIds.size)

                    // The third argument is true only when the filter's latitude and longitude
                    // both equal the user's; with null settings both sides are null, so it is also
                    // true.
                    ClusterDetailsEntity(
                        result.items,
                        remainingTaskIds,
                        filterSettings?.latitude == filterSettings?.userLatitude &&
                            filterSettings?.longitude == filterSettings?.userLongitude
                    ).apply {
                        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
                        try {
                            // The lock is taken again only for the save, so the network call above
                            // never runs while the locker is held.
                            dataLocker.lock()
                            logDebug(dataLocker, "DataLocker, before block", "DataStore")
                            clusterDetailsRepository.save(this)
                            logDebug(dataLocker, "DataLocker, after block", "DataStore")
                        } finally {
                            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
                            dataLocker.unlock()
                            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
                        }
                    }

                    // Проверяем, загружены ли все данные
                    val hasMoreTasks = remainingTaskIds.isNotEmpty()

                    return Result.Success(hasMoreTasks)
                }
            }
        }
    }

    /**
     * Success tells the caller only whether more ids remain; Error passes on the data source's
     * network error unchanged.
     */
    sealed class Result {
        data class Success(
            val hasMoreItems: Boolean,
        ) : Result()

        data class Error(
            val networkError: NetworkError
        ) : Result()
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
