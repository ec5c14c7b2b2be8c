package com.zalmefen.torbeNoImpl.album.presentation

/**
 * What the View album page shows; AlbumPresenter drives it from the reducer's state.
 */
interface AlbumView {
    fun setSearchError(error: Boolean)
    fun setEmptyVisible(visible: Boolean)
    fun showSearchHint(text: String)
    fun setRetryVisible(visible: Boolean)
    fun showProgress(visible: Boolean)
    fun showTitleHint(text: String)
    fun showItems(items: List<Image>)
    fun setMenuItemVisible(visible: Boolean)
    fun setSubmitVisible(visible: Boolean)

    data class Image(val id: Long, val url: String, val isSelected: Boolean)
}
