/*
 * Replaces the OGRN number in the cached input entity while holding the shared DataLocker, so this
 * read-then-save cannot interleave with the other OGRN interactors that take the same lock. The
 * finally block releases the lock even when get or save throws.
 */
package com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log

import app.cache.OgrnInputCacheRepository as OgrnRepository
import app.registration.ogrn.InputOgrnEntity as Ogrn

class ChangeOgrn(
    private val dataLocker: DataLocker,
    private val ogrnRepository: OgrnRepository
) {

    suspend operator fun invoke(ogrn: String) {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // If nothing is cached yet, an empty entity gives the copy a base; copy sets the new
            // number and passes null as the second field, the error text, so an edited value never
            // keeps an old error.
            val state = ogrnRepository.get() ?: Ogrn("", null)
            ogrnRepository.save(state.copy(ogrn, null))
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
