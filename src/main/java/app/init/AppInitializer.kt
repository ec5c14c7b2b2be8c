package app.init

import app.certificates.navigation.CertificatesIntentFactory
import registrar.ApplicationRegistrar

object AppInitializer {
    fun register(registrar: ApplicationRegistrar) {
        with(registrar) {
            // Inside with, addIntentFactory is the registrar's method.
            addIntentFactory(CertificatesIntentFactory())
        }
    }
}
