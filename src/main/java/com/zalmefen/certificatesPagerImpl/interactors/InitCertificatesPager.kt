package com.zalmefen.certificatesPagerImpl.interactors

import app.certificates2.CertificatesPagerState
import app.certificates2.CertificatesRepository
import certificatespagerapi.CertificatesPagerMakeDep
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debug

class InitCertificatesPager(
    private val dataLocker: DataLocker,
    private val repository: CertificatesRepository,
    private val initInfo: CertificatesPagerMakeDep.Params.InitInfo,
) {

    /**
     * Replaces the saved pager state under the same lock the readers take, so they see the old or
     * the new state.
     */
    suspend fun execute() {
        debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            debug(dataLocker, "DataLocker, before block", "DataStore")
            // Stored unchecked; the reducer indexes certificates with it, so it must be in range.
            val initialIndex = initInfo.initialIndex
            val certificates = initInfo.certificates.map {
                CertificatesPagerState.Certificate(
                    imageUrl = it.imageUrl,
                    descriptionText = it.descriptionText
                )
            }
            val state = CertificatesPagerState(
                certificates = certificates,
                currentIndex = initialIndex
            )
            // Saved while locked; the finally block unlocks afterwards, also if saving throws.
            repository.save(data = state)
            debug(dataLocker, "DataLocker, after block", "DataStore")
            return
        } finally {
            debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
