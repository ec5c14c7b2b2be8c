/*
 * Phone data repository that takes its behaviour from the base repository and supplies only a
 * fixed key.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import wizardstep.PhoneData
import wizardstep.PhoneRepository

class IxsaRaPhoneRepositoryImpl(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<PhoneData>(repositoryDelegate), PhoneRepository {

    /**
     * The key is constant, so every instance reports the same one.
     */
    override suspend fun getKey(): String {
        return "repositories_cache/ixsaRa/composeIxsaRaPhone.json"
    }
}
