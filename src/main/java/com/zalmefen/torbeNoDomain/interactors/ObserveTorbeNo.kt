package com.zalmefen.torbeNoDomain.interactors

import app.raltetec.WeldeDor
import com.zalmefen.torbeNoDomain.data.TorbeNoGateway
import kotlinx.coroutines.flow.Flow

class ObserveTorbeNo(private val gateway: TorbeNoGateway) {

    /**
     * Returns the gateway's flow as is; nothing runs until someone collects it.
     */
    fun execute(): Flow<List<WeldeDor>> {
        return gateway.observeAlbums()
    }

}
