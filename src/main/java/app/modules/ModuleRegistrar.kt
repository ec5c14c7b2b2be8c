/*
 * Registers the add-offer dialog handler and fragment handler with the given application
 * registrar, creating new instances on every call.
 */
package app.modules

import addoffer.navigation.AddOfferDialogRequestHandler
import addoffer.navigation.AddOfferFragmentRequestHandler
import registrar.ApplicationRegistrar

/**
 * Registrar to add module handlers
 */
object ModuleRegistrar {
    /**
     * run makes the registrar the receiver of both add calls.
     */
    fun registerModules(applicationRegistrar: ApplicationRegistrar): Unit = applicationRegistrar.run {
        addDialogFragmentFactory(AddOfferDialogRequestHandler())
        addFragmentFactory(AddOfferFragmentRequestHandler())
    }
}
