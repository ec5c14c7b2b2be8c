/*
 * Registers NavigationIntentResolver with the application registrar, so draneZa navigation
 * requests can be turned into intents.
 */
package app.draneZa

import app.registrar.ApplicationRegistrar

internal object AppNavigationRegistrar {
    fun register(
        applicationRegistrar: ApplicationRegistrar,
    ) {
        applicationRegistrar.registerIntentFactory(NavigationIntentResolver())
    }
}
