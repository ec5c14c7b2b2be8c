/*
 * Builds the suggestion screen state from the interactor's current suggestions, turning each
 * search, popular and history suggestion, with its highlight ranges, into immutable State data. A
 * null result from the interactor becomes Empty.
 */
package com.zalmefen.createTaskImpl.suggests.interactors

import com.zalmefen.createTask.taskSuggests.interactors.SoltaZoInteractors
import com.zalmefen.presentation.updater.BaseReducer
import suggests.SearchSuggestions

class SoltaZoReducer(
    private val taskSuggestsManager: SoltaZoInteractors
) : BaseReducer<SoltaZoReducer.State>() {

    /**
     * Copies fields one to one and maps highlights element by element, keeping their order, so a
     * suggestion with no highlights gets an empty list.
     */
    private fun mapSuggest(suggest: SearchSuggestions.Suggestion) =
        State.Success.Suggest(
            suggestionId = suggest.suggestionId,
            highlight = suggest.highlights.map { highlight ->
                State.Success.Highlight(
                    begin = highlight.begin,
                    end = highlight.end
                )
            },
            text = suggest.text,
            type = suggest.type,
            location = suggest.location
        )

    /**
     * Empty means nothing was loaded, and Success carries the query text and three separately
     * mapped lists.
     */
    sealed class State {

        data object Empty : State()

        data class Success(
            val searchQuery: String,
            val searchSuggestsForQuery: String,
            val searchSuggests: List<Suggest>,
            val popularSuggests: List<Suggest>,
            val history: List<Suggest>
        ) : State() {

            /**
             * The begin and end values are copied as given, with no check that begin is not past
             * end or that either lies inside the text.
             */
            data class Highlight(
                val begin: Int,
                val end: Int
            )

            data class Suggest(
                val suggestionId: Long,
                val highlight: List<Highlight>,
                val text: String,
                val type: Int,
                val location: String?
            )
        }
    }


    // -------------------------------------------------- Inheritance --------------------------------------------------

    override suspend fun reduceState(): State =
        taskSuggestsManager.loadCurrentSuggests()?.run {
            // All three lists go through the same mapSuggest, so two search, zero popular and
            // three history suggestions give lists of sizes 2, 0 and 3. Since Success is never
            // null, the Elvis branch yields Empty only when loadCurrentSuggests returns null.
            State.Success(
                searchQuery = searchQuery,
                searchSuggestsForQuery = searchSuggestsForQuery,
                searchSuggests = searchSuggests.map { suggest -> mapSuggest(suggest) },
                popularSuggests = popularSuggests.map { suggest -> mapSuggest(suggest) },
                history = history.map { suggest -> mapSuggest(suggest) }
            )
        } ?: State.Empty

}
