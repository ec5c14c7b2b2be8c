package obriLio

import appRegistration.ApplicationRegistrar

object ObriLioNavigationRegistrar {
    /**
     * Call during app registration so influencer web-view requests can be turned into intents.
     */
    fun registerNavigation(applicationRegistrar: ApplicationRegistrar) {
        with(applicationRegistrar) {
            registerIntentFactory(ObriLioIntentFactory())
        }
    }
}
