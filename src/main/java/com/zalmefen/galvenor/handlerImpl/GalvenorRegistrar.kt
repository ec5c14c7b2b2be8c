package com.zalmefen.galvenor.handlerImpl

import registrar.ApplicationRegistrar

object GalvenorRegistrar {

    /**
     * Adds the resolver so the requests of a Galvenor push's notification open its handler.
     */
    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.addIntentFactory(GalvenorNavigationResolver())
    }
}
