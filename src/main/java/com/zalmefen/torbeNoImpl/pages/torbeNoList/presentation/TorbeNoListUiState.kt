package com.zalmefen.torbeNoImpl.pages.torbeNoList.presentation

/**
 * Empty means nothing is stored. Data can still hold an empty albums list.
 */
internal sealed class TorbeNoListUiState {

    data object Empty : TorbeNoListUiState()

    data class Data(
        val albums: List<RalteTecAlbum>,
        val hasAddButton: Boolean,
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
