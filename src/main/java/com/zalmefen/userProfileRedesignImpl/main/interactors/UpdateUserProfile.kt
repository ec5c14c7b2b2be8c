/*
 * Flips the collapsed flag of one executed-works category in the stored profile state while
 * holding a data lock around the repository update. The lock is taken inside runCatching, and the
 * also step unlocks whether the block finished or threw, so the lock is released before getOrThrow
 * rethrows any failure to the caller. Debug log lines mark each step before and after locking, the
 * update and unlocking.
 */
package com.zalmefen.userProfileRedesignImpl.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.userprofile.ProfileState
import app.userprofile.repo.UserProfileRedesignRepository

internal class UpdateUserProfile(
    private val dataLocker: DataLocker,
    private val repository: UserProfileRedesignRepository
) {
    suspend fun updateExecutedWorksCategoryCollapsedState(categoryId: Long) {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        runCatching {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            repository.update {
                toggleCategoryCollapsed(categoryId, this)
            }
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
        }.also {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }.getOrThrow()
    }

    /**
     * Changes the matching category object in place; a state that is not Success, or an id with no
     * matching category, leaves the state unchanged.
     */
    private fun toggleCategoryCollapsed(
        categoryId: Long,
        state: ProfileState
    ) {
        (state as? ProfileState.Success)
            ?.executedWorksCategories
            ?.let { categories ->
                categories
                    .firstOrNull { it.categoryId == categoryId }
                    ?.let { category -> category.isCollapsed = !category.isCollapsed }
            }
    }
}
