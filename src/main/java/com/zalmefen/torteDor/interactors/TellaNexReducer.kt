/*
 * Builds the task screen's state snapshot for the base reducer. Search text and show mode are read
 * from their repositories, each under a separate hold of the shared data lock. The task variant
 * and the filter settings are read without the lock. A missing search entry falls back to empty
 * text and a missing show mode falls back to LIST.
 */
package com.zalmefen.torteDor.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.torteDor.types.TaskShowMode
import com.zalmefen.torteDor.types.TaskVariant
import com.zalmefen.utils.AppLogger
import app.prefs.AppSettings
import app.tellanex.cache.TellaNexRepository
import app.tellanex.cache.TellaNexSearchRepository
import filters.FilterSettings

class TellaNexReducer(
    private val dataLocker: DataLocker,
    private val searchRepository: TellaNexSearchRepository,
    private val taskVariantContainer: TaskVariantState,
    private val userPreferences: AppSettings,
    private val tellaNexRepository: TellaNexRepository
) : BaseReducer<TellaNexReducer.Result>() {
    /**
     * Immutable snapshot returned by reduceState, combining values from four separate sources.
     */
    data class Result(
        val searchText: String,
        val taskVariant: TaskVariant,
        val taskFilterSetting: FilterSettings,
        val showMode: TaskShowMode
    )
    override suspend fun reduceState(): Result {
        // Each read runs under the data lock; the lock is always released, also on failure.
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val searchText = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // With no stored entry the text is empty, matching what InitTellaNex writes.
            val text = searchRepository.get()?.searchText ?: ""
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            text
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        /**
         * The lock is released between the two reads, so another lock holder may change stored
         * data in between; the two values are not read as one atomic pair.
         */
        val showMode = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // A missing entry falls back to LIST, the mode InitTellaNex saves.
            val mode = tellaNexRepository.get()?.taskShowMode ?: TaskShowMode.LIST
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            mode
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        /**
         * getFilter() must return non-null here. A null result makes !! throw a
         * NullPointerException, and reduceState fails after both locks have already been released.
         */
        return Result(
            searchText,
            taskVariantContainer.variant,
            userPreferences.getFilter()!!,
            showMode
        )
    }
}
