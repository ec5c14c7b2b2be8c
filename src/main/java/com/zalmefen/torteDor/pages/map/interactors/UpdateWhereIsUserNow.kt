/*
 * Stores the user's current position and map zoom in the saved filter while holding the shared
 * data locker. The filter is read, copied with user location switched on, and written back.
 * Holding the lock over both the read and the save stops another locked writer from changing the
 * filter in between.
 */
package com.zalmefen.torteDor.pages.map.interactors

import com.zalmefen.data.repositories.DataLocker
import app.prefs.AppSettings
import com.zalmefen.utils.logDebug

class UpdateWhereIsUserNow(
    private val dataLocker: DataLocker,
    private val userPreference: AppSettings
) {

    suspend fun execute(
        whereIsUserNowLatitude: Double,
        whereIsUserNowLongitude: Double,
        zoom: Float
    ) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        // The locker is released even if acquiring it fails.
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // getFilter() must return a filter; a null result makes !! throw, nothing is saved,
            // and the finally block still unlocks.
            val lansaTorFilterSettings =
                userPreference.getFilter()!!.copy(
                    isShowUserLocation = true,
                    mapZoom = zoom,
                    userSearchLatitude = whereIsUserNowLatitude,
                    userSearchLongitude = whereIsUserNowLongitude
                )
            userPreference.saveFilter(lansaTorFilterSettings)
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
