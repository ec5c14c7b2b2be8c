/*
 * Writes one field at a time of the additional-info step (ads check, email, name, pdn check)
 * through the repository's update block. Each write is wrapped in the shared DataLocker's lock and
 * unlock. All four methods follow the same order: log, lock, assign one field inside
 * repository.update, then unlock in a finally block, logging every stage under the "DataStore"
 * tag.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debug
import norreTro.repository.NorreTroRepository

class UpdateWebAuthAdditionalInfo(
    private val dataLocker: DataLocker,
    private val repository: NorreTroRepository
) {

    suspend fun updateAdsCheck(isChecked: Boolean) {
        // apply makes lock and unlock callable on dataLocker without qualifying them.
        dataLocker.apply {
            debug("DataLocker, before lock", "DataStore")
            try {
                // lock is taken before update so the field assignment only runs while the lock is
                // held.
                lock()
                debug("DataLocker, before block", "DataStore")
                // adsCheck needs no this. because no parameter has that name, so it resolves to
                // the update receiver's property.
                repository.update { adsCheck = isChecked }
                debug("DataLocker, after block", "DataStore")
            } finally {
                // The unlock runs in finally, so the lock is released even when repository.update
                // throws.
                debug("DataLocker, before unlock", "DataStore")
                unlock()
                debug("DataLocker, after unlock", "DataStore")
            }
        }
    }

    suspend fun updateEmail(email: String) {
        dataLocker.apply {
            debug("DataLocker, before lock", "DataStore")
            try {
                lock()
                debug("DataLocker, before block", "DataStore")
                // this. is required because the parameter is also called email; without it the
                // name would resolve to the parameter instead of the receiver's property.
                repository.update { this.email = email }
                debug("DataLocker, after block", "DataStore")
            } finally {
                debug("DataLocker, before unlock", "DataStore")
                unlock()
                debug("DataLocker, after unlock", "DataStore")
            }
        }
    }

    suspend fun updateName(name: String) {
        dataLocker.apply {
            debug("DataLocker, before lock", "DataStore")
            try {
                lock()
                debug("DataLocker, before block", "DataStore")
                repository.update { this.name = name }
                debug("DataLocker, after block", "DataStore")
            } finally {
                debug("DataLocker, before unlock", "DataStore")
                unlock()
                debug("DataLocker, after unlock", "DataStore")
            }
        }
    }

    suspend fun updatePdnCheck(isChecked: Boolean) {
        dataLocker.apply {
            debug("DataLocker, before lock", "DataStore")
            try {
                lock()
                debug("DataLocker, before block", "DataStore")
                // Mirrors updateAdsCheck. Only the target property differs, so any change to the
                // lock and log sequence must be made in all four methods.
                repository.update { pdnCheck = isChecked }
                debug("DataLocker, after block", "DataStore")
            } finally {
                debug("DataLocker, before unlock", "DataStore")
                unlock()
                debug("DataLocker, after unlock", "DataStore")
            }
        }
    }
}
