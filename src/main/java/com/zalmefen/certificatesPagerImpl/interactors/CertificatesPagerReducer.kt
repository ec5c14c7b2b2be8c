/*
 * Turns the stored certificate pager data into a display state. It reads the repository while
 * holding the data lock and yields Empty when nothing is stored. Otherwise it yields Success with
 * the current index, the certificate count and the current certificate's description. It uses the
 * same lock-guarded repository as the other pager interactors.
 */
package com.zalmefen.certificatesPagerImpl.interactors

import app.certificates2.CertificatesRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger.debug

class CertificatesPagerReducer(
    private val dataLocker: DataLocker,
    private val repository: CertificatesRepository,
) : BaseReducer<CertificatesPagerReducer.PagerState>() {

    override suspend fun reduceState(): PagerState {
        debug(dataLocker, "DataLocker, before lock", "DataStore")
        val data = try {
            dataLocker.lock()
            debug(dataLocker, "DataLocker, before block", "DataStore")

            // A null repository value returns Empty from inside the try, so the finally block
            // still unlocks before the function exits.
            val state = repository.get() ?: return PagerState.Empty

            debug(dataLocker, "DataLocker, after block", "DataStore")
            state
        } finally {
            debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // This is built after unlocking, from the snapshot read above. currentIndex must fall
        // within certificates: for example, index 2 with 3 certificates yields the third
        // description.
        return PagerState.Success(
            currentIndex = data.currentIndex,
            totalCertificates = data.certificates.size,
            currentDescription = data.certificates[data.currentIndex].descriptionText
        )
    }

    sealed class PagerState {
        data class Success(
            val currentIndex: Int,
            val totalCertificates: Int,
            val currentDescription: String,
        ) : PagerState()

        data object Empty : PagerState()
    }
}
