/*
 * Reads the stored user profile while holding the DataLocker and reduces it to a list of code and
 * description certificate pairs. fetchCertificates locks, calls the repository once, maps the
 * result and then unlocks in a finally block, so the unlock runs whether the read returns or
 * throws.
 */
package com.zalmefen.userProfileImpl.domain.interactors

import app.repository.UserProfileRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

class GetCertificates(
    private val dataLocker: DataLocker,
    private val userProfileRepository: UserProfileRepository
) {

    /**
     * Empty means the repository returned null; a profile that has no certificates still yields
     * Value with an empty list.
     */
    sealed class CertificatesResult {
        data object Empty : CertificatesResult()
        data class Value(
            val certificatesList: List<Certificate>
        ) : CertificatesResult()
    }

    data class Certificate(
        val code: String,
        val description: String
    )

    suspend fun fetchCertificates(): CertificatesResult {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            val result = userProfileRepository.get()
            return result?.run {
                CertificatesResult.Value(
                    certificatesList = this.certificatesList.map { cert ->
                        Certificate(
                            code = cert.code,
                            description = cert.description
                        )
                    }
                )
            } ?: CertificatesResult.Empty
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
