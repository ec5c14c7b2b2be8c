/*
 * Writes a price into the stored model's price controls while holding the data lock. setPrice
 * clears the error repository, loads the model, sets value on each PriceControl whose controlName
 * matches, saves that same instance back and returns Success. The unlock runs in finally.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaErrorsRepository
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository
import com.zalmefen.ixsaRaImpl.legacy.domain.IxsaRaEntity
import com.zalmefen.utils.logDebug

class SetPrice(
    private val dataLocker: DataLocker,
    private val ixsaRaRepository: IxsaRaRepository,
    private val ixsaRaErrorsRepository: IxsaRaErrorsRepository
) {
    sealed class Result {
        data object Success: Result()
    }

    suspend fun setPrice(controlName: String, price: Int?): Result {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            ixsaRaErrorsRepository.clear()
            // get() must return a model. The !! throws a NullPointerException when it is null, the
            // save is skipped and finally still unlocks. also edits the fetched instance in place,
            // so newIxsaRaModel is that same object.
            val newIxsaRaModel = ixsaRaRepository.get()!!.also { ixsaRa ->
                ixsaRa.controls.forEach { control ->
                    when (control) {
                        is IxsaRaEntity.Control.PriceControl -> {
                            if (control.controlName == controlName) {
                                // A null price is stored as it is. Controls of other types are
                                // left unchanged.
                                control.value = price
                            }
                        }
                        else -> Unit
                    }
                }
            }
            ixsaRaRepository.save(newIxsaRaModel)
            return Result.Success
        } finally {
            // The lock is always released, also when the block fails
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
