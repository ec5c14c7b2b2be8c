/*
 * Registers a new NotificationSettingsNavigation with the given ApplicationRegistrar as an intent
 * factory.
 */
package app.registration.data

import app.navigation6.NotificationSettingsNavigation
import registrar.ApplicationRegistrar

object DataRegistrationModule {
    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.addIntentFactory(NotificationSettingsNavigation())
    }
}
