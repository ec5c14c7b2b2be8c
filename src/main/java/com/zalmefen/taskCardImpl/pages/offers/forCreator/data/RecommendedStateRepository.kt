/*
 * Binds RecommendedStateData to BaseRepositoryImpl, and differs from its base only by the constant
 * key below.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import offers.creator.RecommendedStateData

class RecommendedStateRepository(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<RecommendedStateData>(repositoryDelegate) {

    /**
     * No parameters feed this key, so all instances share one key.
     */
    override suspend fun getKey() = "repositories_cache/task/recommended_state.json"
}
