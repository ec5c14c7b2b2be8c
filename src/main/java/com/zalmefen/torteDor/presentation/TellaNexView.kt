/*
 * Display contract that TellaNexPresenter drives on each result: setters for visibility, text,
 * colours, padding and filter count, plus a two-state filter animation that can be applied at once
 * or animated.
 */
package com.zalmefen.torteDor.presentation

interface TellaNexView {
    fun setAnimationEnabled(isAnimated: Boolean)

    fun setClearButtonVisible(isVisible: Boolean)

    fun setFilterHighlighted(highlight: Boolean)

    fun setTextColor(color: Int)

    fun setSearchText(searchText: String)

    fun setProgressVisible(isVisible: Boolean)

    fun animateFilterState(filterAnimationState: FilterAnimationState, withAnimation: Boolean)

    fun setMapButtonVisible(isVisible: Boolean)

    fun setFilterCount(count: Int)

    fun setSearchTextPadding(padding: Int)

    fun setAccentColor(color: Int)

    enum class FilterAnimationState {
        TO_START,
        TO_END,
    }
}
