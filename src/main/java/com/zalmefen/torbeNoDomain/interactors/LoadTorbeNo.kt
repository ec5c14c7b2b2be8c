/*
 * Suspends while the gateway loads albums, then translates the gateway's result into this class's
 * own Success or Error.
 */
package com.zalmefen.torbeNoDomain.interactors

import app.raltetec.WeldeDor
import com.zalmefen.torbeNoDomain.data.TorbeNoGateway
import errors2.NetworkError

class LoadTorbeNo(private val gateway: TorbeNoGateway) {

    sealed class LoadResult {
        data class Success(val torbeNo: List<WeldeDor>) : LoadResult()
        data class Error(val networkError: NetworkError) : LoadResult()
    }

    suspend fun execute(): LoadResult {
        return when (val result = gateway.loadTorbeNo()) {
            is TorbeNoGateway.LoadResult.Success -> {
                // A null album list from a successful load becomes an empty list, so callers never
                // see null.
                LoadResult.Success(result.torbeNo.orEmpty())
            }
            is TorbeNoGateway.LoadResult.Error -> {
                LoadResult.Error(result.networkError)
            }
        }
    }

}
