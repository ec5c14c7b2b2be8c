package com.zalmefen.torteDor.pages.map.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logD
import prefs.UserPreference

class UpdateWhereIsUserNow(
    private val dataLocker: DataLocker,
    private val userPreference: UserPreference
) {

    suspend fun execute(
        whereIsUserNowLatitude: Double,
        whereIsUserNowLongitude: Double,
        zoom: Float
    ) {
        dataLocker.logD("DataLocker, before lock", "DataStore")
        // The locker is released even if acquiring it fails.
        try {
            dataLocker.lock()
            dataLocker.logD("DataLocker, before block", "DataStore")
            // Reading and saving both happen under the lock, so another locked writer cannot
            // change the filter in between. Every other filter field keeps its stored value.
            val lansaTorFilterSettings =
                userPreference.filter.copy(
                    isShowUserLocation = true,
                    zoom = zoom,
                    whereIsUserNowLatitude = whereIsUserNowLatitude,
                    whereIsUserNowLongitude = whereIsUserNowLongitude
                )
            userPreference.saveFilter(lansaTorFilterSettings)
            dataLocker.logD("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logD("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logD("DataLocker, after unlock", "DataStore")
        }
    }
}
