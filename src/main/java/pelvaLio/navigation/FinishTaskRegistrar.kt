/*
 * Registers new finish-task dialog and intent factory instances with the given registrar on each
 * call.
 */
package pelvaLio.navigation

import registrar.ApplicationRegistrar

object FinishTaskRegistrar {
    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.addDialogFragmentFactory(CyvoTecFactory())
        applicationRegistrar.addIntentFactory(FinishTaskIntentFactory())
    }
}
