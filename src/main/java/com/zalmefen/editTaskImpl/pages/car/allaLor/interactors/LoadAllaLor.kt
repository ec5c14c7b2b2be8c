/*
 * Fetches auto models for the request's maker and year, picks the one whose id equals the
 * requested model id, and saves that model's variants through the data source while the locker is
 * held. Errors from the model fetch are passed through unchanged. A missing model becomes a
 * generic network error built with null. Success carries no data.
 */
package com.zalmefen.editTaskImpl.pages.car.allaLor.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTaskImpl.pages.car.allaLor.navigation.AllaLorRequest
import com.zalmefen.network.interactors.auto.GetAutoModels
import com.zalmefen.utils.logDebug
import variantmodels.AutoVariants
import autovariantdata.AllaLorDataSource

class LoadAllaLor(
    private val locker: DataLocker,
    private val repository: AllaLorDataSource,
    private val request: AllaLorRequest,
    private val autoModels: GetAutoModels
) {

    sealed class LoadResult {
        data object Success : LoadResult()
        data class Error(
            val networkError: errors2.NetworkError
        ) : LoadResult()
    }

    suspend fun execute(): LoadResult {
        // A null makerId throws here instead of producing an Error result; selectedYear is passed
        // on even when null.
        val result = autoModels.execute(
            makerId = request.makerId!!,
            year = request.selectedYear
        )

        val models = when (result) {
            is GetAutoModels.AutoModelsResult.Success -> result.models
            is GetAutoModels.AutoModelsResult.Error -> return LoadResult.Error(result.networkError)
        }

        // An empty list, or one with no matching id, ends here before the locker is touched.
        val autoModel = models
            .firstOrNull { it.id == request.modelId }
            ?: return LoadResult.Error(errors2.NetworkError.GenericNetworkError(null))

        // The variants are saved while the data locker is held; every lock step is logged.
        logDebug(locker, "DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            logDebug(locker, "DataLocker, before block", "DataStore")
            // Only id and title are copied into each stored variant.
            val variants = autoModel.variants.map { variant ->
                AutoVariants.Variant(id = variant.id, title = variant.title)
            }
            repository.save(AutoVariants(variants))
            logDebug(locker, "DataLocker, after block", "DataStore")
        } finally {
            logDebug(locker, "DataLocker, before unlock", "DataStore")
            // Runs even when lock() or save throws; such exceptions then propagate rather than
            // becoming an Error result.
            locker.unlock()
            logDebug(locker, "DataLocker, after unlock", "DataStore")
        }
        return LoadResult.Success

    }
}
