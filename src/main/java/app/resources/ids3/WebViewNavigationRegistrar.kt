/*
 * Registers a WebViewIntentFactory with the application registrar; each call passes a new
 * instance.
 */
package app.resources.ids3

import registrar.ApplicationRegistrar

object WebViewNavigationRegistrar {

    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.addIntentFactory(
            WebViewIntentFactory()
        )
    }
}
