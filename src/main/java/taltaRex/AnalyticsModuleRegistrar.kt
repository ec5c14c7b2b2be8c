/*
 * Registers a BadgesNavigationResolver with the given ApplicationRegistrar; each call adds a new
 * instance.
 */
package taltaRex

import app.application.ApplicationRegistrar
import app.navigation2.BadgesNavigationResolver

object AnalyticsModuleRegistrar{
    public fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.add(BadgesNavigationResolver())
    }
}
