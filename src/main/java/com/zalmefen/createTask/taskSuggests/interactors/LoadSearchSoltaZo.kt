/*
 * Loads task suggestions for the stored search query and writes them back into the shared
 * suggestion state, guarded by dataLocker. execute first reads the current state under the lock
 * and releases it, then calls the gateway without holding the lock. On success it takes the lock
 * again to write the results. The caller gets an ExecuteResult saying whether the state was
 * missing, the work was cancelled, the request failed, or the state was updated.
 */
package com.zalmefen.createTask.taskSuggests.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import errors2.NetworkError
import kotlinx.coroutines.isActive
import suggests.SearchSuggestions
import suggests.SuggestGateway
import suggests.TaskSuggestRepository
import kotlin.coroutines.coroutineContext

class LoadSearchSoltaZo(
    private val dataLocker: DataLocker,
    private val repository: TaskSuggestRepository,
    private val gateway: SuggestGateway
) {

    /**
     * The lock is held only around repository access, never across the suspending gateway call, so
     * other users of dataLocker are not blocked by the network request.
     */
    suspend fun execute(subcategoryId: Long?): ExecuteResult {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val stored = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Returning from inside try still runs finally, so the lock is released when the
            // repository holds no state yet.
            val current = repository.get() ?: return ExecuteResult.NotInitialized
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            current
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // The query is taken from this snapshot and used for both the request and the later
        // write-back, even if the stored query changes meanwhile.
        val searchText = stored.searchQuery

        when (val gatewayResult = gateway.loadTaskSuggests(searchText, subcategoryId)) {
            is SuggestGateway.GatewayResult.Success -> {
                // Checking for cancellation before relocking means a cancelled coroutine leaves
                // the stored suggestions untouched.
                if (!coroutineContext.isActive) return ExecuteResult.Cancelled
                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                    // State is read again after relocking because it may have changed while the
                    // lock was released.
                    with(repository.get()!!) {
                        // An empty query puts the gateway results in the popular list and clears
                        // the search list. A query such as "abc" keeps the existing popular list
                        // and puts the gateway results in the search list.
                        val first = if (searchText.isEmpty()) gatewayResult.suggests else popularSuggests
                        val second = if (searchText.isEmpty()) emptyList() else gatewayResult.suggests
                        repository.update { fillResult(searchText, first, second, gatewayResult, this) }
                    }
                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                } finally {
                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                }
                return ExecuteResult.Success
            }
            is SuggestGateway.GatewayResult.Error -> {
                // A failure is reported as an error only while the coroutine is still active;
                // otherwise it is reported as Cancelled.
                return if (coroutineContext.isActive) {
                    ExecuteResult.ErrorResult(gatewayResult.networkError)
                } else {
                    ExecuteResult.Cancelled
                }
            }
        }
    }

    /**
     * Overwrites both lists and the history (taken from result.meta). searchSuggestsForQuery
     * records which query the lists were loaded for.
     */
    private fun fillResult(
        searchText: String,
        recommend: List<SearchSuggestions.Suggestion>,
        job: List<SearchSuggestions.Suggestion>,
        result: SuggestGateway.GatewayResult.Success,
        suggestions: SearchSuggestions
    ) {
        suggestions.searchQuery = searchText
        suggestions.searchSuggestsForQuery = searchText
        suggestions.searchSuggests = job
        suggestions.popularSuggests = recommend
        suggestions.history = result.meta
    }

    /**
     * The singleton results compare equal by type and have fixed hash codes. ErrorResult compares
     * by its networkError.
     */
    sealed class ExecuteResult {

        object NotInitialized : ExecuteResult() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is NotInitialized) return false
                return true
            }

            override fun hashCode(): Int = -924302235

            /**
             * The printed name differs from the object name NotInitialized.
             */
            override fun toString(): String = "NotInitializedYet"

        }

        object Success : ExecuteResult() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Success) return false
                return true
            }

            override fun hashCode(): Int = 92404929

            override fun toString(): String = "Success"

        }

        object Cancelled : ExecuteResult() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Cancelled) return false
                return true
            }

            override fun hashCode(): Int = -1862750577

            override fun toString(): String = "Cancelled"

        }

        /**
         * networkError is private, so callers can compare or print an ErrorResult but cannot read
         * the error directly.
         */
        class ErrorResult(private val networkError: NetworkError) : ExecuteResult() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ErrorResult) return false
                if (networkError != other.networkError) return false
                return true
            }

            override fun hashCode(): Int = networkError.hashCode()

            override fun toString(): String = "Error(networkError=$networkError)"

        }
    }

}
