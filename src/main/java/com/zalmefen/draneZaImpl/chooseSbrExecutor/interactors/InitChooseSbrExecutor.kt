/*
 * Fetches an entity for a task and offer from the gateway and, only on success, saves it to the
 * repository under the data lock. Gateway errors and the no-offer case return early without
 * touching the lock or the repository. The unlock and its log lines sit in finally, so they run
 * even if save throws.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import sbrexecutor.ChooseSbrExecutorGateway
import sbrexecutor.ChooseSbrExecutorGateway.GatewayResult
import sbrexecutor.ChooseSbrExecutorRepository

class InitChooseSbrExecutor(private val dataLocker: DataLocker,
                            private val repository: ChooseSbrExecutorRepository,
                            private val gateway: ChooseSbrExecutorGateway) {

    sealed class ExecuteResult {
        data class Error(val networkError: NetworkError) : ExecuteResult()

        data object NoOffer : ExecuteResult()
        data object Success : ExecuteResult()
    }

    suspend fun execute(taskId: Long, offerId: Long): ExecuteResult {
        // Only GatewaySuccess is bound; the other two branches return from execute, so entity
        // below is always a success value.
        val entity = when (val gatewayResult = gateway.getChooseSbrExecutorEntity(taskId, offerId)) {
            is GatewayResult.GatewaySuccess -> gatewayResult
            is GatewayResult.GatewayError -> return ExecuteResult.Error(gatewayResult.networkError)
            is GatewayResult.GatewayNoOffer -> return ExecuteResult.NoOffer
        }

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(entity.entity)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // Success is reached only after save completes; if save throws, the exception propagates
        // after the unlock and no result is returned.
        return ExecuteResult.Success
    }

}
