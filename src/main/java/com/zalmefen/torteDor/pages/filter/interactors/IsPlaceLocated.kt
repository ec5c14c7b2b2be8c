/*
 * Tells whether the stored filter-editor settings mark the place as located. The settings are read
 * while the shared DataLocker is held, and nothing is written.
 */
package com.zalmefen.torteDor.pages.filter.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import tasks.filter.model.TaskFilterEditorEntity
import app.repositories.contracts.CurrencyRepository

internal class IsPlaceLocated(
    private val dataLocker: DataLocker,
    private val settingsRepository: CurrencyRepository,
) {
    suspend operator fun invoke(): Boolean {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // get() may yield null, so the result is typed as nullable.
            val settings: TaskFilterEditorEntity? = settingsRepository.get()
            // No stored settings means no located place
            return settings?.isLocated ?: false
        } finally {
            // The return value is already computed when finally runs, so unlock happens after the
            // read but before the caller receives the Boolean.
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
