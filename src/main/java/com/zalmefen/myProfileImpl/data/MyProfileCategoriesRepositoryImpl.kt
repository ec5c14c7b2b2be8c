/*
 * Gives BaseListRepositoryImpl a store for a list of Category items, passing the delegate straight
 * through and adding nothing except a fixed cache key.
 */
package com.zalmefen.myProfileImpl.data

import com.zalmefen.data.repositories.BaseListRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import myprofile.Category
import myprofile.CategoriesRepository

internal class MyProfileCategoriesRepositoryImpl(
    delegate: RepositoryDelegate
) : BaseListRepositoryImpl<Category>(delegate), CategoriesRepository {

    override suspend fun getKey(): String {
        return REPOSITORIES_CACHE_KEY
    }

    companion object {
        /**
         * The key differs from the keys of the other myProfile repositories in this package, so
         * these repositories do not share a key.
         */
        private const val REPOSITORIES_CACHE_KEY = "repositories_cache/myProfile/categories.json"
    }
}
