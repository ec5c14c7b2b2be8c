/*
 * Records the current navigation screen with a read-modify-write of the stored
 * CurrentScreenEntity, all done under the DataLocker.
 */
package com.zalmefen.navigationMenuImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.navigationMenu.NavigationScreen
import com.zalmefen.utils.logDebug
import navigationmenu.state.CurrentScreenEntity
import navigationmenu.state.CurrentScreenRepository

class UpdateCurrentScreen(
    private val dataLocker: DataLocker,
    private val currentScreenRepository: CurrentScreenRepository
) {

    suspend fun execute(navigationScreen: NavigationScreen) {
        logDebug(dataLocker, "DataLocker, before lock", "DataStore")
        // The get, the field change and the save all sit in one locked section, so the read and
        // the write go together.
        try {
            dataLocker.lock()
            logDebug(dataLocker, "DataLocker, before block", "DataStore")
            // If nothing is stored yet, a new entity with a null screen is made, so the first call
            // still saves.
            val currentScreen = currentScreenRepository.get() ?: CurrentScreenEntity(null)
            currentScreen.currentScreen = navigationScreen
            currentScreenRepository.save(currentScreen)
            logDebug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            logDebug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logDebug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

}
