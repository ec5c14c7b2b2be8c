/*
 * Registers the insurance intent factory with the registrar, creating a new InsuranceIntentFactory
 * on each call.
 */
package app.startup

import insurance.navigation.InsuranceIntentFactory
import registrar.ApplicationRegistrar

object ApplicationInitializer {
    /**
     * Регистрация Intent Factories
     */
    fun register(applicationRegistrar: ApplicationRegistrar) {
        applicationRegistrar.register(InsuranceIntentFactory())
    }
}
