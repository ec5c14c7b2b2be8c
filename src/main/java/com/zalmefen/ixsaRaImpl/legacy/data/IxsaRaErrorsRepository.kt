/*
 * Binds the generic base repository to the WizardErrors type, with a fixed cache key beside the
 * wizard's entity cache.
 */
package com.zalmefen.ixsaRaImpl.legacy.data

import app.wizard.errors.WizardErrors
import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate

class IxsaRaErrorsRepository(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<WizardErrors>(repositoryDelegate) {

    override suspend fun getKey(): String = "repositories_cache/ixsaRa/ixsaRaErrors.json"
}
