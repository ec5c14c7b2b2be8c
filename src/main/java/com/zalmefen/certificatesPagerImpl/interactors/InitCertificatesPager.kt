/*
 * Copies the injected init info into a CertificatesPagerEntity and saves it to the repository
 * while holding the data lock. This produces the state that the reducer and
 * GetInitialCertificatesPagerInfo later read. Each certificate keeps only its image URL and
 * description text, and the initial index becomes currentIndex.
 */
package com.zalmefen.certificatesPagerImpl.interactors

import app.certificates2.CertificatesPagerEntity
import app.certificates2.CertificatesRepository
import app.certificates.di.CertificatesPagerComponent
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger.debug

class InitCertificatesPager internal constructor(
    private val dataLocker: DataLocker,
    private val repository: CertificatesRepository,
    private val initInfo: CertificatesPagerComponent.Dependencies.InitInfo,
) {

    suspend fun execute() {
        debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            debug(dataLocker, "DataLocker, before block", "DataStore")
            // Stored as given, so whether it lies within the certificate list depends entirely on
            // what the init info supplies.
            val initialIndex = initInfo.initialIndex
            val certificates = initInfo.certificates.map {
                CertificatesPagerEntity.Certificate(
                    imageUrl = it.imageUrl,
                    descriptionText = it.descriptionText
                )
            }
            val state = CertificatesPagerEntity(
                certificates = certificates,
                currentIndex = initialIndex
            )
            repository.save(state)
            debug(dataLocker, "DataLocker, after block", "DataStore")
            // The explicit return still runs the finally block, so the lock is released only after
            // save has completed.
            return
        } finally {
            debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
