package com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation

/**
 * Empty means nothing is stored. Loaded can still hold an empty albums list.
 */
sealed class TorbeNoListUiState {

    data object Empty : TorbeNoListUiState()

    data class Loaded(
        val albums: List<RalteTecAlbum>,
        val isAddButtonVisible: Boolean,
    ) : TorbeNoListUiState() {

        data class RalteTecAlbum(
            val id: Long,
            val canEditAlbum: Boolean,
            val title: String,
            val description: String,
            val photoUrls: List<String>,
        )
    }
}
