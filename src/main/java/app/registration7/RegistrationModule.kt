/*
 * Registers a new ReminderDialogFactory with the given ApplicationRegistrar as a dialog fragment
 * factory.
 */
package app.registration7

import registrar.ApplicationRegistrar
import zalriVan.ReminderDialogFactory

object RegistrationModule {
    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.addDialogFragmentFactory(ReminderDialogFactory())
    }
}
