/*
 * Registers a new TaskCreationSuccessNavigator with the given ApplicationRegistrar on every call.
 */
package resources.layouts

import registration.ApplicationRegistrar

object TaskCreationSuccessRegistrar {

    fun register(registrar: ApplicationRegistrar) {
        registrar.let {
            it.register(TaskCreationSuccessNavigator())
        }
    }

}
