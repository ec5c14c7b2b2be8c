package com.zalmefen.ixsaRaImpl.main.data

import app.wizard.errors.WizardErrors
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class IxsaRaErrorsRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<WizardErrors>(repositoryDelegate) {

    /**
     * Cache path for saved WizardErrors data, kept separate from the wizard entity cache.
     */
    override suspend fun getKey() = "repositories_cache/ixsaRa/composeflexibleBrivoViaErrors.json"
}
