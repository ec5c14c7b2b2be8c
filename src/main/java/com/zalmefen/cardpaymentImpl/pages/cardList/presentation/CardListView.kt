package com.zalmefen.cardpaymentImpl.pages.cardList.presentation

interface CardListView {
    fun showEmptyMessage()
    fun setProgressVisible(isVisible: Boolean)
    fun setTitle(title: String)
    fun setItems(items: List<CardItem>)

    /**
     * A row of the list: a saved card, or with no `cardUuid` the "new card" row.
     */
    data class CardItem(
        val cardUuid: String?,
        val text: String,
        val imageId: Int
    )
}
