package com.zalmefen.ixsaRaImpl.main.data

import app.ixsara.errors.SaveRequest
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

internal class IxsaRaErrorsRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<SaveRequest>(repositoryDelegate) {

    /**
     * Cache path for saved SaveRequest data, kept separate from the wizard entity cache.
     */
    override suspend fun getKey() = "repositories_cache/ixsaRa/composeflexibleBrivoViaErrors.json"
}
