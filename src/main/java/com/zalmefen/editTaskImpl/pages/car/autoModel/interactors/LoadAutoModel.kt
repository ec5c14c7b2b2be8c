/*
 * Fetches the auto models for the request's maker and year over the network, maps each to a cache
 * entry and saves the whole list to the repository under the DataLocker. The network call happens
 * before locking, so the lock is held only while mapping and saving. An error result returns at
 * once, without locking or changing the cache.
 */
package com.zalmefen.editTaskImpl.pages.car.autoModel.interactors

import automodeldata.AutoModelRepository
import entities.AutoModelCache
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTaskImpl.pages.car.autoModel.navigation.AutoModelRequest
import com.zalmefen.network.interactors.auto.GetAutoModels
import com.zalmefen.utils.AppLogger
import errors2.NetworkError

public class LoadAutoModel(
    private val dataLocker: DataLocker,
    private val repository: AutoModelRepository,
    private val request: AutoModelRequest,
    private val getAutoModels: GetAutoModels
) {

    public suspend fun execute(): LoadResult {
        // makerId must be non-null here, or the !! throws before any lock is taken.
        val models = when (val result = getAutoModels.execute(request.makerId!!, request.selectedYear)) {
            is GetAutoModels.AutoModelsResult.Success -> result.models
            is GetAutoModels.AutoModelsResult.Error -> return LoadResult.Error(result.networkError)
        }
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val cache = AutoModelCache(models.map {
                // hasVariants keeps only whether variants exist, so a model with three variants
                // caches true and one with none caches false.
                AutoModelCache.CachedAutoModel(
                    id = it.id, text = it.title, hasVariants = it.variants.isNotEmpty()
                )
            })
            repository.save(cache)
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        return LoadResult.Success
    }

    public sealed class LoadResult {
        public data object Success : LoadResult()
        public data class Error(val networkError: NetworkError) : LoadResult()
    }
}
