/*
 * Reads the stored pager state while holding the data lock and returns its current index plus
 * every certificate's image URL, in list order. It expects the pager to have been saved earlier,
 * as InitCertificatesPager does. Otherwise it throws, and the finally block still unlocks.
 */
package com.zalmefen.certificatesPagerImpl.interactors

import app.certificates2.CertificatesRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger.debug

class GetInitialCertificatesPagerInfo(
    private val dataLocker: DataLocker,
    private val repository: CertificatesRepository,
) {

    data class Result(
        val currentPage: Int,
        val imageUrls: List<String>
    )

    suspend fun execute(): Result {
        debug(dataLocker, "DataLocker, before lock", "DataStore")
        return try {
            dataLocker.lock()
            debug(dataLocker, "DataLocker, before block", "DataStore")

            // Throws IllegalStateException with this message when nothing is stored; unlike the
            // reducer, there is no empty fallback.
            val state = checkNotNull(repository.get()) { "the pager is not initialised" }
            val currentPage = state.currentIndex
            val imageUrls = state.certificates.map {
                it.imageUrl
            }

            Result(
                currentPage = currentPage,
                imageUrls = imageUrls
            )
        } finally {
            debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

}
