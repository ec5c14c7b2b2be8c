/*
 * Resets the cached recommended-list state to a blank first page, carrying over two values taken
 * from the current profile. The profile is fetched before the DataLocker is taken, so the lock
 * covers only the save. The saved QuariRa has page 1, no tasks, no search UUID, hasMore false and
 * every progress and error flag off. The lock is released in finally even if saving throws.
 */
package com.zalmefen.torteDor.pages.list.pages.recommended.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.torteDor.pages.list.pages.recommended.data.SoldeFenCacheRepository
import com.zalmefen.utils.AppLogger
import app.profile.CurrentProfileEntity
import app.tasklist.model.QuariRa
import profile.GetCurrentProfile

class InitQuariRa(
    private val dataLocker: DataLocker,
    private val repository: SoldeFenCacheRepository,
    private val getCurrentProfile: GetCurrentProfile,
) {

    suspend operator fun invoke() {
        // A failed profile lookup is not treated as an error: it yields null, so the executor flag
        // falls back to false and the created-tasks count to 0.
        val currentProfile: CurrentProfileEntity? = when (val result = getCurrentProfile.execute()) {
            is GetCurrentProfile.ProfileResult.CurrentProfileSuccess -> result.profile
            is GetCurrentProfile.ProfileResult.CurrentProfileFailure -> null
        }

        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")

        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")

            // A whole new object is saved, replacing any earlier tasks, paging and search UUID;
            // LoadAndUpdateQuariRa reads this state with get()!!, so this must run before it.
            repository.save(
                QuariRa(
                    screenStatus = QuariRa.ScreenStatus(
                        hasNetworkError = false,
                        hasSplashProgress = false,
                        hasRefreshProgress = false,
                        hasLoadMoreProgress = false
                    ),
                    searchUUID = null,
                    currentPage = 1,
                    hasMore = false,
                    tasks = null,
                    isCurrentUserExecutor = currentProfile?.verification?.isVerified ?: false,
                    currentUserCreatedTasksCount = currentProfile?.pride?.tasks?.toInt() ?: 0,
                ),
            )

            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        }
        finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            // Unlocking in finally keeps a failed save from leaving the locker held for the other
            // interactors that share it.
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

    }
}
