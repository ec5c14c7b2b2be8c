/*
 * Gives BaseListRepositoryImpl a store for a list of Certificate items, passing the delegate
 * straight through and adding nothing except a fixed cache key.
 */
package com.zalmefen.myProfileImpl.data

import com.zalmefen.data.repositories.BaseListRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import myprofile.Certificate
import myprofile.CertificateRepository

internal class MyProfileCertificatesRepositoryImpl(
    delegate: RepositoryDelegate
) : BaseListRepositoryImpl<Certificate>(delegate), CertificateRepository {

    override suspend fun getKey(): String {
        return REPOSITORIES_CACHE_KEY
    }

    companion object {
        /**
         * This key must stay different from the keys of the sibling repositories in this package,
         * which use the same prefix.
         */
        private const val REPOSITORIES_CACHE_KEY = "repositories_cache/myProfile/certificates.json"
    }
}
