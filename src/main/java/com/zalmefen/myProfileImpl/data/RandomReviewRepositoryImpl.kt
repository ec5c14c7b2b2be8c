/*
 * Gives BaseRepositoryImpl a store for a single RandomReviewTarget and exposes it as
 * RandomReviewRepo, supplying only a fixed cache key.
 */
package com.zalmefen.myProfileImpl.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import myprofile.RandomReviewRepo
import myprofile.RandomReviewTarget

internal class RandomReviewRepositoryImpl(
    delegate: RepositoryDelegate
) : BaseRepositoryImpl<RandomReviewTarget>(delegate), RandomReviewRepo {

    override suspend fun getKey(): String {
        return REPOSITORIES_CACHE_KEY
    }

    companion object {
        /**
         * This key is unique among the myProfile repositories in this package.
         */
        private const val REPOSITORIES_CACHE_KEY = "repositories_cache/myProfile/randomReview.json"
    }
}
