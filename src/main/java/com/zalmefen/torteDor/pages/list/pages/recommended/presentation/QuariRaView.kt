/*
 * Display contract that QuariRaPresenter drives: on/off switches for the network error, the
 * progress indicators and two placeholders, plus a full list of rows for showItems. Task rows
 * carry display-ready text, so the view does no formatting.
 */
package com.zalmefen.torteDor.pages.list.pages.recommended.presentation

interface QuariRaView {
    fun setNetworkErrorVisible(isVisible: Boolean)
    fun setLoadMoreProgressVisible(isVisible: Boolean)
    fun showItems(items: List<ListItem>)
    fun setSplashProgressVisible(isVisible: Boolean)
    fun showEmptyPlaceholder(isVisible: Boolean)
    fun showEmptyState(isVisible: Boolean)
    /**
     * QuariRaPresenter emits task rows first, then at most one of the three object rows, always
     * last.
     */
    sealed class ListItem {
        data class TaskItem(val task: Task): ListItem()
        data object InfluencerBannerItem: ListItem()
        data object CreateTaskBannerItem: ListItem()
        data object LoadingMoreItem: ListItem()
    }
    data class Task(
        val id: Long,  //Идентификатор задания
        val isVisited: Boolean,
        val title: String,
        val categoryId: Long,
        val address: String?,
        // statusTextVariantList can contain several alternative texts, e.g. for different time formats
        val statusTextVariantList: List<String>,
        val price: String, //Формат: <префикс> <цена>. <цена> включает все необходимые знаки форматирования
        //Флаги
        val isSbr: Boolean,
        val isB2b: Boolean,
        val isParcelWorth: Boolean,
        val tags: List<TagItem>,
    )
    data class TagItem(val text: String, val color: Int)
}
