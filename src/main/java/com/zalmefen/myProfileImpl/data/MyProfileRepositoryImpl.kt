/*
 * Gives BaseRepositoryImpl a store for a single MyProfileEntity and exposes it as
 * ProfileRepository2, supplying only a fixed cache key.
 */
package com.zalmefen.myProfileImpl.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import com.zalmefen.myProfileImpl.domain.MyProfileEntity
import myprofile.ProfileRepository2

internal class MyProfileRepositoryImpl(
    delegate: RepositoryDelegate
) : BaseRepositoryImpl<MyProfileEntity>(delegate), ProfileRepository2 {

    override suspend fun getKey(): String {
        return REPOSITORIES_CACHE_KEY
    }

    companion object {
        /**
         * The key is kept separate from the list repositories' keys under the same prefix.
         */
        private const val REPOSITORIES_CACHE_KEY = "repositories_cache/myProfile/myProfile.json"
    }
}
