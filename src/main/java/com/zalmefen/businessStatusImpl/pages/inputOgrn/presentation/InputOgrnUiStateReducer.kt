/*
 * Builds the screen state from the cached input and reads that cache only while holding the
 * locker. The unlock sits in a finally block, so an exception thrown by the read still releases
 * the lock.
 */
package com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.utils.AppLogger
import app.cache.OgrnInputCacheRepository

class InputOgrnUiStateReducer(
    private val locker: DataLocker,
    private val repository: OgrnInputCacheRepository,
): UiStateReducer<InputOgrnUiState>()
{
    override suspend fun fetchUiData(): InputOgrnUiState {
        AppLogger.debug(locker, "DataLocker, before lock", "DataStore")
        return try {
            locker.lock()
            AppLogger.debug(locker, "DataLocker, before block", "DataStore")
            val cache = repository.get()
            if (cache != null) {
                AppLogger.debug(locker, "DataLocker, after block", "DataStore")
                // The button is enabled only when there is no error text and the entry is not
                // blank; for example, "  " with no error gives false.
                InputOgrnUiState.Success(
                    ogrn = cache.ogrn,
                    mainButtonEnabled = (cache.errorText == null) && cache.ogrn.isNotBlank(),
                    inputError = cache.errorText,
                )
            } else {
                // A null cache yields Empty rather than a Success with blank fields.
                InputOgrnUiState.Empty
            }

        } finally {
            AppLogger.debug(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.debug(locker, "DataLocker, after unlock", "DataStore")
        }
    }
}
