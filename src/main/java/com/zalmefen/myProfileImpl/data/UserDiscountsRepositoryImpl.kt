/*
 * Gives BaseRepositoryImpl a store for a single UserDiscountsEntity under a fixed key. Unlike its
 * siblings, it is public and implements no extra interface.
 */
package com.zalmefen.myProfileImpl.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import app.entity.UserDiscountsEntity

class UserDiscountsRepositoryImpl(
    delegate: RepositoryDelegate
) : BaseRepositoryImpl<UserDiscountsEntity>(delegate) {

    override suspend fun getKey(): String {
        return REPOSITORIES_CACHE_KEY
    }

    companion object {
        private const val REPOSITORIES_CACHE_KEY = "repositories_cache/myProfile/user_discounts.json"
    }
}
