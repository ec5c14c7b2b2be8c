package com.zalmefen.navigationMenuImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.navigationMenu.NavigationScreen
import com.zalmefen.utils.logD
import navigationmenu.state.CurrentScreenRepository

class UpdateCurrentScreen(
    private val dataLocker: DataLocker,
    private val currentScreenRepository: CurrentScreenRepository
) {

    suspend fun execute(navigationScreen: NavigationScreen) {
        logD(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            logD(dataLocker, "DataLocker, before block", "DataStore")
            // Get, modify and save share one lock so no other DataLocker holder can save between
            // this read and write. The finally block releases the lock even on failure.
            val currentScreen = currentScreenRepository.get()
            currentScreen.setCurrentScreen(navigationScreen)
            currentScreenRepository.save(currentScreen)
            logD(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            logD(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            logD(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

}
