/*
 * Registers a new FindCityIntentFactory with the supplied ApplicationRegistrar, and nothing else.
 */
package app.startup3

import app.registrar.ApplicationRegistrar
import findcity2.FindCityIntentFactory

object AppStartup {

    fun registerModules(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.register(FindCityIntentFactory())
    }
}
