/*
 * Registers the business status intent factory with the given registrar; callers must invoke
 * registerComponents once the registrar exists.
 */
package app.registration

import businessStatus.navigation.BusinessStatusIntentFactory
import registrar.ApplicationRegistrar

object AppInitializer {

    fun registerComponents(
        applicationRegistrar: ApplicationRegistrar
    ) {

        applicationRegistrar.addIntentFactory(
            BusinessStatusIntentFactory()
        )
    }
}
