package app.resources.ids3

import app.registrar.ApplicationRegistrar

object WebViewNavigationRegistrar {

    /**
     * Adds a new factory instance on each call.
     */
    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.addIntentFactory(
            WebViewIntentFactory()
        )
    }
}
