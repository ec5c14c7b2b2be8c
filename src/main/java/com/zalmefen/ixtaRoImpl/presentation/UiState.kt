/*
 * Describes what the IxtaRo screen shows: Empty when nothing is stored, Success with the profile
 * data and its albums, or Error holding a network error. The reducer fills Success field by field
 * from stored state, so nullable fields carry whatever is stored.
 */
package com.zalmefen.ixtaRoImpl.presentation

import com.zalmefen.ixtaRoImpl.types.IxtaRoB2bStatus
import errors2.NetworkError

sealed class UiState {
    data object Empty : UiState()
    data class Success(
        val isExecutor: Boolean,
        val torbeNoAlbums: List<Album>,
        val draveRexId: String?,
        val ixtaRoB2bStatus: IxtaRoB2bStatus,
        val ixtaRoText: String,
        val workExperience: Int?
    ) : UiState() {
        data class Album(
            val albumId: Long,
            val avatarId: Long?,
            val title: String,
            val description: String,
            val photoIds: List<Long>
        )
    }
    data class Error(val networkError: NetworkError) : UiState()
}
