/*
 * Display contract driven by SoltaZoPresenter. It has visibility toggles for search, empty state,
 * clear and hint, plus setters for three item lists.
 */
package com.zalmefen.createTaskImpl.suggests.presentation

interface SoltaZoView {
    fun setSearchVisible(isVisible: Boolean)

    fun showSuggestions(items: List<SuggestItem>)

    fun setEmptyStateVisible(isVisible: Boolean)

    fun setClearVisible(isVisible: Boolean)

    fun showHistory(items: List<SuggestItem>)

    fun setHintVisible(isVisible: Boolean)

    fun showPopular(items: List<SuggestItem>)

    /**
     * Flat row model built from a reducer suggestion. location may be null.
     */
    data class SuggestItem(
        val suggestId: Long,
        val text: String,
        val type: Int,
        val location: String?,
        val highlights: List<Highlight>
    ) {
        // Both offsets are copied unchanged from the reducer's highlight.
        data class Highlight(
            val begin: Int,
            val end: Int
        )
    }
}
