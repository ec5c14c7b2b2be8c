/*
 * Creates a LorreVikUiStateReducer from a data locker and a verification cache repository, passing
 * both straight to its constructor; each call returns a new reducer.
 */
package app.verification.photo

import app.verification.VerificationCacheRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.verificationImpl.pages.photo.main.presentation.LorreVikUiStateReducer

class LorreVikReducerFactory {

    fun create(
        dataLocker: DataLocker,
        repository: VerificationCacheRepository
    ): LorreVikUiStateReducer {
        return LorreVikUiStateReducer(dataLocker, repository)
    }
}
