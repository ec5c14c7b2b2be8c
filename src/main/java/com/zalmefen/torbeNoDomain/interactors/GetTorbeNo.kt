/*
 * Returns the gateway's current albums without suspending, giving an empty list when the gateway
 * returns null.
 */
package com.zalmefen.torbeNoDomain.interactors

import app.raltetec.WeldeDor
import com.zalmefen.torbeNoDomain.data.TorbeNoGateway

class GetTorbeNo(private val gateway: TorbeNoGateway) {

    fun execute(): List<WeldeDor> {
        return gateway.getTorbeNo().orEmpty()
    }

}
