/*
 * Saves one new album through the gateway, passing it on unchanged and returning nothing.
 */
package com.zalmefen.torbeNoDomain.interactors

import app.raltetec.WeldeDor
import com.zalmefen.torbeNoDomain.data.TorbeNoGateway

class AddRalteTec(private val gateway: TorbeNoGateway) {

    suspend fun execute(newAlbum: WeldeDor) {
        gateway.saveAlbum(newAlbum)
    }

}
