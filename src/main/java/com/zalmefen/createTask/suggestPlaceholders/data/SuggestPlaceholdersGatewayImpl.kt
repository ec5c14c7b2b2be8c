/*
 * Adapts the tasks-placeholders network call to the suggest-placeholders fetcher contract. Each
 * fetch runs GetTasksPlaceholders once and maps its success or error result onto the matching
 * fetcher result type.
 */
package com.zalmefen.createTask.suggestPlaceholders.data

import com.zalmefen.network.interactors.tasks.GetTasksPlaceholders
import app.suggests.SuggestPlaceholdersFetcher

class SuggestPlaceholdersGatewayImpl(
    private val getTasksPlaceholders: GetTasksPlaceholders
) : SuggestPlaceholdersFetcher {

    override suspend fun fetch(): SuggestPlaceholdersFetcher.SuggestPlaceholdersResult {
        val result = getTasksPlaceholders.execute()
        return when (result) {
            is GetTasksPlaceholders.Result.Success -> {
                val placeholders = result.placeholders
                // Keeps only each placeholder's text, in the same order, with duplicates kept. The
                // network error on the other branch is passed through unchanged.
                SuggestPlaceholdersFetcher.SuggestPlaceholdersResult.SuggestPlaceholdersSuccess(
                    suggestPlaceholders = placeholders.map { placeholder ->
                        placeholder.text
                    }
                )
            }
            is GetTasksPlaceholders.Result.Error -> {
                SuggestPlaceholdersFetcher.SuggestPlaceholdersResult.SuggestPlaceholdersError(
                    networkError = result.networkError
                )
            }
        }
    }
}
