/*
 * Deletes an album by id through the gateway, then maps the gateway's result onto this class's own
 * Success or Error result.
 */
package com.zalmefen.torbeNoDomain.interactors

import com.zalmefen.torbeNoDomain.data.TorbeNoGateway
import errors2.NetworkError

class DeleteRalteTec(private val gateway: TorbeNoGateway) {

    sealed class DeleteResult {
        data object Success : DeleteResult()
        /**
         * Carries the gateway's network error unchanged.
         */
        data class Error(val networkError: NetworkError) : DeleteResult()
    }

    suspend fun execute(albumId: Long): DeleteResult {
        return when (val result = gateway.deleteAlbum(albumId)) {
            is TorbeNoGateway.DeleteAlbumResult.Success -> DeleteResult.Success
            is TorbeNoGateway.DeleteAlbumResult.Error -> DeleteResult.Error(result.networkError)
        }
    }

}
