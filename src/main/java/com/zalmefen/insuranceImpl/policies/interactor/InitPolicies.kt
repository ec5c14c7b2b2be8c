package com.zalmefen.insuranceImpl.policies.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.insurance.GetPoliciesList
import com.zalmefen.utils.log
import policiesdata.PolicyRepository
import errors2.NetworkError

class InitPolicies(
    private val dataLocker: DataLocker,
    private val getPoliciesList: GetPoliciesList,
    private val repository: PolicyRepository
) {
    sealed class ExecuteResult {
        data class Error(val networkError: NetworkError) : ExecuteResult()
        data object Success : ExecuteResult()
    }

    suspend fun execute(): ExecuteResult {
        // The lock is released even when locking or the block fails
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }

        // The fetch runs with the lock released. The stored policies are cleared only once the
        // fetch succeeds, so on Error the policies shown before stay.
        return when (val result = getPoliciesList.execute()) {
            is GetPoliciesList.Result.Error -> ExecuteResult.Error(result.networkError)
            is GetPoliciesList.Result.Success -> {
                dataLocker.log("DataLocker, before lock", "DataStore")
                // The lock is taken again here, so clearing and saving are one locked step.
                try {
                    dataLocker.lock()
                    dataLocker.log("DataLocker, before block", "DataStore")
                    repository.clear()
                    repository.saveAll(result.policies)
                    val success = ExecuteResult.Success
                    dataLocker.log("DataLocker, after block", "DataStore")
                    success
                } finally {
                    dataLocker.log("DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    dataLocker.log("DataLocker, after unlock", "DataStore")
                }
            }
        }
    }
}
