package com.zalmefen.torbeNoImpl.torbeNo.presentation

/**
 * What the work examples' list shows; TorbeNoPresenter drives it from the reducer's state.
 */
internal interface TorbeNoView {
    fun showEmptyState(show: Boolean)
    fun showExamples(examples: List<Example>)
    fun showProgress(show: Boolean)
    fun showError(show: Boolean)

    /**
     * One album row: its menu (edit, remove, share) only where the gallery is the user's own.
     */
    data class Example(
        val id: Long,
        val title: String,
        val description: String,
        val photoUrls: List<String>,
        val canEdit: Boolean,
    )
}
