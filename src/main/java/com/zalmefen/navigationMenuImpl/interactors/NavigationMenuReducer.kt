/*
 * Builds the navigation menu's display state from the stored menu entity and a feature flag.
 * reduceState reads the entity while holding the DataLocker, then releases the lock in a finally
 * block, so it is released even if the read throws. A null entity gives State.Empty. Otherwise the
 * toolbar icon, badge flag and jobs-page flag are packed into State.Success.
 */
package com.zalmefen.navigationMenuImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.navigationMenu.NavigationMenuToolbarHost
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.logDebug
import featuring.FeaturingManager
import navigationmenu.state.NavigationMenuRepository

class NavigationMenuReducer(
    private val dataLocker: DataLocker,
    private val navigationMenuRepository: NavigationMenuRepository,
    private val featuringManager: FeaturingManager
) : BaseReducer<NavigationMenuReducer.State>() {

    override suspend fun reduceState(): State {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        // Only the repository read is inside the locked section, and its result is returned out of
        // the try as the value of navigationMenuEntity.
        val navigationMenuEntity = try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            val navigationMenuEntity = navigationMenuRepository.get()
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
            navigationMenuEntity
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        if (navigationMenuEntity != null) {
            val toolbarIconType = navigationMenuEntity.toolbarIconType
            val showOrderTabBadge = navigationMenuEntity.showNotificationBadge
            // The feature flag is checked after unlock, so it is not guarded by the DataLocker.
            val vacanciesVisible = featuringManager.isFeatureEnabled(FeatureType.MENU_JOBS_PAGE)
            return State.Success(
                toolbarIconType = toolbarIconType,
                showNotificationBadge = showOrderTabBadge,
                isVacanciesVisible = vacanciesVisible
            )
        }
        return State.Empty
    }

    /**
     * Empty means no menu entity is stored yet. Success holds the values the menu needs to render.
     */
    sealed class State {
        data object Empty : State()
        data class Success(
            val toolbarIconType: NavigationMenuToolbarHost.ToolbarIconType,
            val showNotificationBadge: Boolean,
            val isVacanciesVisible: Boolean
        ) : State()
    }

}
