/*
 * Adds a newly built PhotoPagerNavigationHandler to the given registrar's intent factories on each
 * register call.
 */
package app.initializer

import photopager.navigation.PhotoPagerNavigationHandler
import registrar.ApplicationRegistrar

object AppInitializer {

    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.addIntentFactory(
            PhotoPagerNavigationHandler()
        )
    }
}
