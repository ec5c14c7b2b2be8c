/*
 * Fetches suggestion placeholders, returning a sealed result that is either the list of strings or
 * the NetworkError.
 */
package app.suggests

import errors2.NetworkError

interface SuggestPlaceholdersFetcher {

    suspend fun fetch(): SuggestPlaceholdersResult

    sealed class SuggestPlaceholdersResult {

        data class SuggestPlaceholdersSuccess(
            val suggestPlaceholders: List<String>
        ) : SuggestPlaceholdersResult()

        data class SuggestPlaceholdersError(val networkError: NetworkError) : SuggestPlaceholdersResult()
    }
}
