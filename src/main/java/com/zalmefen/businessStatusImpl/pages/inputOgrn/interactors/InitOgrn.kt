/*
 * Overwrites the cached OGRN input with an empty number and no error text, under the same
 * DataLocker lock as ChangeOgrn and SaveOgrnReducer.
 */
package com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log

import app.cache.OgrnInputCacheRepository as OgrnRepository
import app.registration.ogrn.InputOgrnEntity as Ogrn

/**
 * Подготовка к работе с  OGRN
 */
class InitOgrn(
    private val dataLocker: DataLocker,
    private val ogrnRepository: OgrnRepository
) {

    suspend operator fun invoke() {
        dataLocker.log("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // Saves without reading first, so any earlier number or error text is discarded rather
            // than merged.
            ogrnRepository.save(Ogrn("", null))
            dataLocker.log("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            // Runs from finally, so the lock is released even if save throws and later lock calls
            // are not left waiting.
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
