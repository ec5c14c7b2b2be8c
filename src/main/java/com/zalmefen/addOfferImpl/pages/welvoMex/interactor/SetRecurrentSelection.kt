/*
 * Stores whether the user chose the recurrent option by loading the saved WelvoMex selection,
 * setting its isRecurrentSelected flag and saving it back. The read and the write happen together
 * while dataLocker is held.
 */
package com.zalmefen.addOfferImpl.pages.welvoMex.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.data.welvomex.AddOfferWelvoMexRepository

class SetRecurrentSelection(
    private val dataLocker: DataLocker,
    private val welvoMexRepository: AddOfferWelvoMexRepository
) {

    /**
     * Get and save run under dataLocker, which WelvoMexReducer also takes while reading the
     * cart.
     */
    suspend operator fun invoke(isSelected: Boolean) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // Throws a NullPointerException when no selection has been saved yet, so one must
            // exist before this is called; the finally block still unlocks.
            val loadedState = welvoMexRepository.get()!!
            welvoMexRepository.save(
                loadedState.apply { isRecurrentSelected = isSelected }
            )
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
