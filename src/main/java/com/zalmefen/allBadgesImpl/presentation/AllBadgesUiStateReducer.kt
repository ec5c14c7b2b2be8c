/*
 * Builds the badges screen state by reading badge data from the repository under a shared lock and
 * mapping it into UI models. fetchUiData waits for the lock, reads the data, unlocks in a finally
 * block and only then translates the result outside the lock.
 */
package com.zalmefen.allBadgesImpl.presentation

import app.badges.BadgesResult
import badges.BadgesRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.compose.UiStateReducer
import com.zalmefen.utils.logDebug

class AllBadgesUiStateReducer(
    private val dataLocker: DataLocker,
    private val repository: BadgesRepository
): UiStateReducer<AllBadgesUiState>() {
    override suspend fun fetchUiData(): AllBadgesUiState {
        // The repository is read while the data lock is held; the lock is always released afterwards
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        val result = try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // A null result returns EmptyState straight from inside the try block; the finally
            // block still runs on this early return, so the unlock and its logging happen on this
            // path too.
            val loaded = repository.get() ?: return AllBadgesUiState.EmptyState
            dataLocker.logDebug("DataLocker, after block", "DataStore")
            loaded
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
        // An error result keeps its network error unchanged. A success result copies each badge
        // field by field, and a badge without a button keeps its button null.
        return when (result) {
            is BadgesResult.Error -> AllBadgesUiState.ErrorState2(result.error)
            is BadgesResult.Success -> AllBadgesUiState.SuccessState(
                badges = result.badges.map {
                    AllBadgesUiState.SuccessState.BadgeItem(
                        imageUrl = it.imageUrl,
                        type = it.type,
                        title = it.title,
                        description = it.description,
                        button = it.button?.let { button ->
                            AllBadgesUiState.SuccessState.BadgeButton(
                                title = button.title,
                                url = button.url
                            )
                        }
                    )
                }
            )
        }
    }
}
