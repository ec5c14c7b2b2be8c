/*
 * Builds the policies screen state by reading stored policies from PolicyRepository while
 * DataLocker is held, logging each lock step under the "DataStore" tag. A null repository result
 * becomes Result2.Empty. Any list, even an empty one, becomes Result2.Success, with each entry
 * copied field by field into a Policy.
 */
package com.zalmefen.insuranceImpl.policies.presentation

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import policy.Policy
import policiesdata.PolicyRepository

class PoliciesReducer(
    private val dataLocker: DataLocker,
    private val repository: PolicyRepository,
) : BaseReducer<PoliciesReducer.Result2>() {

    sealed class Result2 {
        data class Success(val policies: List<Policy>) : Result2()

        data object Empty : Result2()
    }

    override suspend fun reduceState(): Result2 {
        val locker = dataLocker
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        // The repository is read only while the data locker is held; it is released on every path.
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            return repository.getAll()?.let { list ->
                Result2.Success(list.map { Policy(it.fromDate, it.toDate, it.categoryId, it.subcategoryId, it.categoryName, it.subcategoryName, it.daysLeft) })
            } ?: Result2.Empty
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
