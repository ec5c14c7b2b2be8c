/*
 * Prepares a purchase by fetching the remote configuration, picking the start URL for the request
 * and saving the resulting URL set as a PurchaseEntity under DataLocker. A network error from
 * GetConfiguration returns Error before anything is saved; otherwise the entity is saved and
 * Success is returned. Lock failures or save failures propagate as exceptions rather than as an
 * Error result.
 */
package com.zalmefen.insuranceImpl.purchase.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.insurance.InsurancePurchaseRequest
import com.zalmefen.network.interactors.insurance.GetConfiguration
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import purchase.PurchaseEntity
import purchase.PurchaseRepository

class InitPurchase(
    private val dataLocker: DataLocker,
    private val request: InsurancePurchaseRequest,
    private val getConfiguration: GetConfiguration,
    private val repository: PurchaseRepository
) {

    suspend fun execute(): PurchaseResult {
        val result = getConfiguration.execute()
        val configuration = when (result) {
            is GetConfiguration.Result.Success -> result.configuration
            is GetConfiguration.Result.Error -> return PurchaseResult.Error(result.networkError)
        }

        val urls = configuration.urls

        // The URL templates carry the id in a "{0}" placeholder.
        val startUrl = when {
            // Subcategory wins over category: with subcategoryId 7 and categoryId 3, a template
            // ".../sub/{0}" becomes ".../sub/7" and categoryId is ignored; every "{0}" is
            // replaced, and with neither id the default URL is used unchanged.
            request.subcategoryId != null -> urls.subcategoryUrl.replace(
                oldValue = "{0}",
                newValue = request.subcategoryId.toString()
            )
            request.categoryId != null -> urls.categoryUrl.replace(
                oldValue = "{0}",
                newValue = request.categoryId.toString()
            )
            else -> urls.defaultUrl
        }

        // Only startUrl depends on the request; the other four URLs come straight from the
        // configuration.
        val entity = PurchaseEntity(
            startUrl = startUrl,
            paySuccessUrl = urls.paySuccessUrl,
            payFailUrl = urls.payFailUrl,
            verificationUrl = urls.verificationUrl,
            acquireUrl = urls.acquireUrl
        )
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        // The locker is released even when locking or saving fails.
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(entity)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Success carries no data; the URLs exist only in the saved entity.
        return PurchaseResult.Success
    }

    sealed class PurchaseResult {
        data object Success: PurchaseResult()
        data class Error(val networkError: NetworkError): PurchaseResult()
    }

}
