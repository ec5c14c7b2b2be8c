/*
 * Saves the insurance selection, asks for payment methods that match it, and then either stores
 * those methods or reverses the selection. Each repository access runs between dataLocker.lock()
 * and an unlock() in finally, so the lock is released even when an update throws. The
 * payment-methods request runs between the two locked sections with no lock held. The caller gets
 * Success or the request's NetworkError.
 */
package com.zalmefen.rechargeImpl.pages.methods.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.money.GetPaymentMethods
import com.zalmefen.utils.logDebug
import com.zalmefen.rechargeImpl.pages.methods.interactors.NetworkError
import recharge.BlockRepository

class ChangeInsuranceSelection(
    private val dataLocker: DataLocker,
    private val repository: BlockRepository,
    private val getPaymentMethods: GetPaymentMethods
) {

    /**
     * Error wraps the NetworkError from GetPaymentMethods unchanged, and Success carries no data.
     */
    sealed class Result {
        object Success : Result()
        data class Error(
            val networkError: NetworkError
        ) : Result()
    }

    /**
     * For example, isSelected = true stores true and sends the option id; if that request fails,
     * the stored flag becomes false again.
     */
    suspend fun execute(isSelected: Boolean, insuranceId: Long): Result {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        val insurance = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update { block -> block.insurance.isSelected = isSelected }
            // The value is read back inside the same locked section as the write, so no other lock
            // holder can change it in between.
            val storedInsurance = repository.get().insurance
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            storedInsurance
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Only a selected insurance is sent along with the payment methods request
        val selectedInsuranceId = if (insurance.isSelected) insurance.option.id else null
        // The network request runs with the lock released, so other lock users are not blocked
        // while waiting for it.
        val getPaymentMethodsResult = getPaymentMethods(selectedInsuranceId)
        return when (getPaymentMethodsResult) {
            is GetPaymentMethods.Result.Success -> {
                logDebug(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    logDebug(dataLocker, "DataLocker, before block", "DataStore")
                    // Stored payment methods are replaced only on success and are left as they
                    // were on error.
                    repository.update { block -> block.setPaymentMethods(getPaymentMethodsResult.value) }
                    logDebug(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                Result.Success
            }
            is GetPaymentMethods.Result.Error -> {
                logDebug(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    logDebug(dataLocker, "DataLocker, before block", "DataStore")
                    // Roll the selection back when the payment methods could not be loaded
                    repository.update { block -> block.insurance.isSelected = !isSelected }
                    logDebug(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                Result.Error(getPaymentMethodsResult.error)
            }
        }
    }
}
