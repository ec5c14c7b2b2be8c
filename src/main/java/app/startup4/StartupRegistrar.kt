/*
 * Registers the notifications module on the given registrar; inside with, register resolves to the
 * registrar's own method.
 */
package app.startup4

import app.notifications.di.NotificationsModule
import app.registrar.ApplicationRegistrar

object StartupRegistrar {
    fun register(applicationRegistrar: ApplicationRegistrar) {
        with(applicationRegistrar) {
            register(NotificationsModule())
        }
    }
}
