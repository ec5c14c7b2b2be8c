/*
 * Registers the Google login intent resolver with the application registrar as an intent factory.
 */
package app.navigation.auth

import registrar.ApplicationRegistrar

object AuthNavigationRegistrar {

    fun register(applicationRegistrar: ApplicationRegistrar) {
        with(applicationRegistrar) {
            addIntentFactory(GoogleLoginIntentResolver())
        }
    }
}
