/*
 * Reacts to each reducer Result by building the list shown in the view. Requests are trimmed and
 * duplicates dropped. The list then keeps only those containing the search text, ignoring case, or
 * all of them when the text is empty. Finally it is ranked by where the text occurs and capped at
 * 25 items.
 */
package com.zalmefen.torteDor.pages.searchHistory.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.torteDor.pages.searchHistory.interactors.TellaNexSearchHistoryReducer
import presentation.observer.ReducerObserver

class TellaNexSearchHistoryPresenter(
    reducer: TellaNexSearchHistoryReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: TellaNexSearchHistoryView
) : ReducerObserver<TellaNexSearchHistoryReducer.Result>(reducer, lifecycleOwner) {

    override fun onResultUpdated(result: TellaNexSearchHistoryReducer.Result, updateReason: UpdateReason) {
        view.showItems(
            items = result.searchHistoryItems
                .asSequence()
                .map { it.searchRequest.trim() }
                .distinct()
                .filter { result.searchText.isEmpty() || it.contains(result.searchText, ignoreCase = true) }
                .sortedWith(SearchTextComparator(result.searchText))
                .take(25)
                .map { TellaNexSearchHistoryView.Item(it) }
                .toList()
        )
    }

    // Puts strings containing the text (case-insensitive) first, earlier occurrences before later ones.
    private class SearchTextComparator(private val text: String) : Comparator<String> {
        /**
         * A match at index 0 scores Int.MAX_VALUE, a match at index 3 scores Int.MAX_VALUE - 3,
         * and no match scores 0, so earlier matches rank higher.
         */
        private fun score(text: String, query: String): Int {
            val index = query.indexOf(text, 0, ignoreCase = true)
            if (index == -1) {
                return 0
            }
            return Int.MAX_VALUE - index
        }

        override fun compare(o1: String, o2: String): Int {
            // Negating the difference puts higher scores first: matches at 0 and 2 give -(2), so
            // o1 sorts first. With an empty search text every score is equal, and the stable sort
            // keeps the input order.
            return -(score(text, o1) - score(text, o2))
        }
    }
}
