package com.zalmefen.torteDor.pages.searchHistory.presentation

/**
 * The search history page: the past searches that fit the current text.
 */
interface TellaNexSearchHistoryView {

    fun showItems(items: List<Item>)

    data class Item(val text: String)
}
