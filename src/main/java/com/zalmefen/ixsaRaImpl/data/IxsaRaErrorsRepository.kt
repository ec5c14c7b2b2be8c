package com.zalmefen.ixsaRaImpl.data

import app.wizard.errors.WizardErrors
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

/**
 * Keeps the wizard's field errors apart from its entity.
 */
class IxsaRaErrorsRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<WizardErrors>(repositoryDelegate) {

    override suspend fun getKey(): String = "repositories_cache/ixsaRa/ixsaRaErrors.json"
}
