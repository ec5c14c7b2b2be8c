/*
 * Turns reducer states into calls on a SoltaZoView. A Success state is rendered in one pass. A
 * non-empty search query switches the view into search mode, where only query suggestions are
 * pushed. An empty query pushes the history and popular lists instead. Each reducer suggestion is
 * copied into a view SuggestItem first, with its highlight ranges carried over unchanged.
 */
package com.zalmefen.createTaskImpl.suggests.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.createTaskImpl.suggests.interactors.SoltaZoReducer
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver

class SoltaZoPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: SoltaZoReducer,
    private val view: SoltaZoView
) : ReducerObserver<SoltaZoReducer.State>(reducer, lifecycleOwner) {

    /**
     * Empty renders nothing and leaves the view as it was. The when is used as an expression with
     * no else branch, so a new State subtype fails to compile until it gets a branch here.
     */
    override fun onFirstResult(result: SoltaZoReducer.State, isFirst: Boolean) = when (result) {
        is SoltaZoReducer.State.Success -> render(result)
        is SoltaZoReducer.State.Empty -> Unit
    }.exhaustive

    private fun render(result: SoltaZoReducer.State.Success) {
        with(view) {
            // A non-empty query is the single test behind search visibility, the clear button and
            // the choice of lists below.
            setSearchVisible(result.searchQuery.isNotEmpty())
            // Visible only when a query is typed, searchSuggestsForQuery has entries and
            // searchSuggests has none. For example, query "ab" with 3 and 0 entries shows it, and
            // with 0 and 0 entries hides it.
            setEmptyStateVisible(
                result.searchQuery.isNotEmpty() &&
                result.searchSuggestsForQuery.isNotEmpty() &&
                result.searchSuggests.isEmpty())
            setClearVisible(result.searchQuery.isNotEmpty())
            // The hint depends on history alone, whatever the query is.
            setHintVisible(result.history.isEmpty())
            // In search mode showHistory and showPopular are not called, and otherwise
            // showSuggestions is not called.
            if (result.searchQuery.isNotEmpty()) {
                showSuggestions(result.searchSuggests.map(::toSuggestItem))
            } else {
                showHistory(result.popularSuggests.map(::toSuggestItem))
                showPopular(result.history.map(::toSuggestItem))
            }
        }
    }

    /**
     * Copies each field one to one and maps every highlight to a view Highlight with the same
     * begin and end.
     */
    private fun toSuggestItem(suggest: SoltaZoReducer.State.Success.Suggest) = SoltaZoView.SuggestItem(
        suggestId = suggest.suggestionId,
        text = suggest.text,
        type = suggest.type,
        location = suggest.location,
        highlights = suggest.highlight.map { SoltaZoView.SuggestItem.Highlight(it.begin, it.end) }
    )
}
