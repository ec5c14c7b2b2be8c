/*
 * Supplies the suggest-placeholder entity type and a cache key to the shared base repository.
 * Everything else comes from the base class and the injected delegate.
 */
package com.zalmefen.createTask.suggestPlaceholders.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import app.suggests.SuggestPlaceholdersEntity
import app.suggests.SuggestPlaceholdersRepository

class SuggestPlaceholdersRepositoryImpl(
    repositoryDelegate: RepositoryDelegate
) : BaseRepositoryImpl<SuggestPlaceholdersEntity>(
    repositoryDelegate = repositoryDelegate
), SuggestPlaceholdersRepository {

    /**
     * A constant, so every instance returns the same key.
     */
    override suspend fun getKey(): String = "repositories_cache/suggest_placeholders/suggest_placeholders.json"
}
