/*
 * Registers the factory that builds ObriLioActivity intents for ObriLioRequest navigation.
 */
package obriLio

import registrar.ApplicationRegistrar

object ObriLioNavigationRegistrar {
    fun registerNavigation(applicationRegistrar: ApplicationRegistrar) {
        with(applicationRegistrar) {
            addIntentFactory(ObriLioIntentFactory())
        }
    }
}
