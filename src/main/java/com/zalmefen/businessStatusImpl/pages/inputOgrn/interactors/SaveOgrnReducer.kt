/*
 * Reads the cached OGRN input under the DataLocker lock and maps it to an OgrnState as this
 * BaseReducer's result. The lock covers only the repository read; mapping happens after release.
 */
package com.zalmefen.businessStatusImpl.pages.inputOgrn.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.log

import app.cache.OgrnInputCacheRepository as OgrnRepository

class SaveOgrnReducer(
    private val dataLocker: DataLocker,
    private val ogrnRepository: OgrnRepository
) : BaseReducer<SaveOgrnReducer.OgrnState>() {

    override suspend fun reduceState(): OgrnState {
        dataLocker.log("DataLocker, before lock", "DataStore")
        val ogrn = try {
            dataLocker.lock()
            dataLocker.log("DataLocker, before block", "DataStore")
            // Nothing stored yet: unlock and report an empty state
            val stored = ogrnRepository.get() ?: return OgrnState.Empty
            dataLocker.log("DataLocker, after block", "DataStore")
            // This becomes the value of the try expression, assigned to ogrn once finally has run.
            stored
        } finally {
            dataLocker.log("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.log("DataLocker, after unlock", "DataStore")
        }
        // Built after the finally block, so the lock is already released; errorText passes through
        // unchanged and may be null.
        return OgrnState.Value(ogrn.ogrn, ogrn.errorText)
    }

    /**
     * Sealed, so a when over reduceState's result can cover Empty and Value without an else
     * branch.
     */
    sealed class OgrnState {
        object Empty : OgrnState()
        data class Value(
            val ogrn: String,
            val errorText: String?
        ) : OgrnState()
    }
}
