/*
 * Stores SearchSuggestions through the shared base repository, with getKey supplying the cache
 * file path the base class uses for them.
 */
package com.zalmefen.createTask.taskSuggests.data

import com.zalmefen.data.repositories.BaseRepositoryImpl
import com.zalmefen.data.repositories.RepositoryDelegate
import suggests.SearchSuggestions
import suggests.TaskSuggestRepository

class SoltaZoRepositoryImpl(repositoryDelegate: RepositoryDelegate) :
    BaseRepositoryImpl<SearchSuggestions>(repositoryDelegate),
    TaskSuggestRepository {
    override suspend fun getKey(): String = "repositories_cache/task_suggest/task_suggest.json"
}
