package com.zalmefen.torbeNoDomain.interactors

import app.raltetec.WeldeDor
import com.zalmefen.torbeNoDomain.data.TorbeNoGateway
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class ObserveTorbeNo(private val gateway: TorbeNoGateway) {

    /**
     * The gateway's albums from their first load on; nothing runs until someone collects it.
     */
    fun execute(): Flow<List<WeldeDor>> {
        return gateway.observeAlbums().filterNotNull()
    }

}
