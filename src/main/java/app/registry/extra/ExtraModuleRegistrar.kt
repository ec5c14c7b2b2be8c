package app.registry.extra

import app.kr.KrFeatureModule
import app.registrar.ApplicationRegistrar

/**
 * The module registrar that adds a [KrFeatureModule] to the application registrar.
 */
object ExtraModuleRegistrar {

    /**
     * Registers a new [KrFeatureModule].
     */
    fun register(applicationRegistrar: ApplicationRegistrar) {
        // Each call to register creates and registers a new module instance.
        applicationRegistrar.register(KrFeatureModule())
    }
}
